/*
 * Binds a list of order entries to order cards in a RecyclerView. Each card shows the goods name,
 * quantity, seller, price and image, plus a status label and an action button chosen by the
 * order's status code. Status "0" sends the button to payment, "2" confirms receipt over the
 * network, and the other codes hide the action row. Tapping a card opens the order details screen
 * with the order id. setList only swaps the reference, so the caller has to notify the adapter
 * afterwards.
 */
package cn.pritera.sibufastshopping.view.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.activity.OrderInformationActivity;
import cn.pritera.sibufastshopping.activity.PaymentActivity;
import cn.pritera.sibufastshopping.bean.FastQueryOrderEvent;
import cn.pritera.sibufastshopping.context.MyContext;
import cn.pritera.sibufastshopping.net.FastShoppingHttp;
import cn.pritera.sibufastshopping.uitl.LoginControl;

import com.chat.utils.image.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import core.chat.api.SL;

import java.text.DecimalFormat;
import java.util.List;

@SuppressWarnings("rawtypes")
public class CardViewAdapter extends RecyclerView.Adapter<CardViewAdapter.ViewHolder> {
	List<FastQueryOrderEvent.QuickV2OrderListEntity> list;
	/**
	 * The "0.00" pattern always gives two decimals; for example, a total of "12.5" shows as
	 * "12.50".
	 */
	DecimalFormat df = new DecimalFormat("0.00");
	Context context;
	/**
	 * The raw List is stored unchecked. Elements must be QuickV2OrderListEntity, or binding fails
	 * with a ClassCastException.
	 */
	public CardViewAdapter(List mList, Context context) {
		list = mList;
		this.context = context;
	}

	public List getList() {
		return list;
	}

	public void setList(List mList) {
		list = mList;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The item is inflated without a parent, so the root's layout parameters from the XML are
		// not applied.
		View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_order_box_item2, null);	
		ViewHolder viewHolder = new ViewHolder(itemLayoutView);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position) {
		viewHolder.title.setText(list.get(position).goodName);

		viewHolder.text.setText(list.get(position).goodName);

		viewHolder.num.setText(list.get(position).num);

		viewHolder.sellname.setText("向" + list.get(position).sellerName+ "的商店订购");

		// price shows totalPrice as received, while allPrice parses and reformats it. A
		// non-numeric totalPrice throws NumberFormatException on the next line.
		viewHolder.price.setText("￥" + list.get(position).totalPrice);
		viewHolder.allPrice.setText("￥"+df.format(Float.parseFloat(list.get(position).totalPrice)));
		// An empty URL cancels any pending load and clears the image, so a recycled holder does
		// not keep showing the previous order's picture.
		if(!list.get(position).goodImgUrl.equals(""))
		ImageLoader.getInstance().displayImage(list.get(position).goodImgUrl, viewHolder.ico,ImageLoaderUtil.getNormalImgOptions());
		else {
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.ico);
			viewHolder.ico.setImageDrawable(null);
		}
		// The listener captures the position from this binding and reads the list when clicked, so
		// it uses whatever entry sits at that index at click time.
		viewHolder.layout1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, OrderInformationActivity.class);
				intent.putExtra("orderid", list.get(position).orderId);
				context.startActivity(intent);
			}
		});
		// Every handled status sets the action row's visibility explicitly, because holders are
		// recycled and would otherwise keep the state of an earlier order.
		if (list.get(position).status.equals("0")) {
			viewHolder.confirm1.setText("确认订单");
			viewHolder.layout13.setVisibility(View.VISIBLE);
			viewHolder.status.setText(getStatus(list.get(position).status));
			viewHolder.confirm1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					 SL.e(" MyContext.BoxUid" + MyContext.BoxUid);
					 // The order's uid is stored in the shared static MyContext.BoxUid before
					 // payment opens with the order id and total price. The log line above prints
					 // the previous value.
					 MyContext.BoxUid = list.get(position).uid;
					 PaymentActivity.jump(context, list.get(position).orderId,list.get(position).totalPrice);//跳转至付款界面
				}
			});
		}else if(list.get(position).status.equals("1")){
			viewHolder.layout13.setVisibility(View.GONE);
			viewHolder.confirm1.setText("正在发货");
			viewHolder.status.setText(getStatus(list.get(position).status));
			// An empty listener replaces any payment or receipt listener left on a recycled holder
			// from an earlier binding.
			viewHolder.confirm1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
				}
			});
		}else if(list.get(position).status.equals("2")){
			viewHolder.layout13.setVisibility(View.VISIBLE);
			viewHolder.confirm1.setText("确认收货");
			viewHolder.status.setText(getStatus(list.get(position).status));
			viewHolder.confirm1.setOnClickListener(new View.OnClickListener() {				 
				@Override
				public void onClick(View arg0) {	
					// Confirms receipt for this order using the logged-in user's bid and token.
					// Any result handling is left to FastShoppingHttp.
					FastShoppingHttp.getInstance().buyerComfimGoods(LoginControl.getUserBid(),list.get(position).orderId,LoginControl.getToken(),context);				 					
				}
			});
		}else if(list.get(position).status.equals("3")){
			viewHolder.layout13.setVisibility(View.GONE);
			viewHolder.status.setText(getStatus(list.get(position).status));
		}else if(list.get(position).status.equals("4")){
			viewHolder.layout13.setVisibility(View.GONE);
			viewHolder.confirm1.setText("已取消");
			viewHolder.status.setText(getStatus(list.get(position).status));
		}else if(list.get(position).status.equals("5")){
			viewHolder.layout13.setVisibility(View.GONE);
			viewHolder.status.setText(getStatus(list.get(position).status));
		}	
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Caches the view lookups for one card so that binding does not search the hierarchy again.
	 * info and sellname are looked up with the same id.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public TextView info, allPrice, price, confirm1, title, text, sellname, status, num;
		public LinearLayout layout1, layout13;
		public ImageView ico;
		public ViewHolder(View itemLayoutView) {
			super(itemLayoutView);
			info = (TextView) itemLayoutView.findViewById(R.id.tv_dialog_orderbox_1_sellname);
			allPrice = (TextView) itemLayoutView.findViewById(R.id.tv_dialog_orderbox_allprice);
			price = (TextView) itemLayoutView.findViewById(R.id.tv_dialog_orderbox_1_price);
			confirm1 = (TextView) itemLayoutView.findViewById(R.id.tv_dialog_orderbox_1_confirm);
			title = (TextView) itemLayoutView.findViewById(R.id.tv_dialog_orderbox_1_title);
			text = (TextView) itemLayoutView.findViewById(R.id.tv_dialog_orderbox_1_text);
			sellname = (TextView) itemLayoutView.findViewById(R.id.tv_dialog_orderbox_1_sellname);
			status = (TextView) itemLayoutView.findViewById(R.id.tv_dialog_orderbox_1_status);
			layout1 = (LinearLayout) itemLayoutView.findViewById(R.id.lly_dialog_orderbox_layout1);
			layout13 = (LinearLayout) itemLayoutView.findViewById(R.id.lly_dialog_orderbox_1_layout3);
			ico = (ImageView) itemLayoutView.findViewById(R.id.iv_dialog_orderbox_ico);
			num = (TextView) itemLayoutView.findViewById(R.id.tv_dialog_orderbox_1_num);
		}
	}
	
	/**
	 * Maps a status code to its label; for example, "3" gives "交易完成". Any code outside "0" to "5"
	 * gives an empty string.
	 */
	public String getStatus(String t){
		String s="";
		if(t.equals("0")){
			s="未付款";
		}else if(t.equals("1")){
			s="发货中";
		}else if(t.equals("2")){
			s="待收货";
		}else if(t.equals("3")){
			s="交易完成";
		}else if(t.equals("4")){
			s="已取消";
		}else if(t.equals("5")){
			s="已过期";
		}		
		return s;
	}

}
