package core.chat.support.recyclerview.adapter;

/**
 * Renders one item type of a RecyclerView adapter: gives the component the adapter reuses (the
 * view holder), sets its listeners once when it is made, and shows the data of a position each
 * time it is bound.
 */
public interface ABAdapterTypeRender<T> {

    T getReusableComponent();

    void fitEvents();

    void fitDatas(int position);
}
