/*
 * Binds and unbinds the three views of a search history row for ButterKnife. inject looks up each
 * id in the source and fails when a required view is missing; reset sets the fields back to null
 * so the holder no longer keeps those views.
 */
package cn.pritera.sibufastshopping.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.pritera.sibufastshopping.R;

public class SearchHistoryAdapter$TextViewHolder$$ViewInjector<T extends cn.pritera.sibufastshopping.adapter.SearchHistoryAdapter.TextViewHolder>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // The description string names the field in the error raised when the id is absent, and
    // castView checks the found view against the TextView field type.
    View view = (View)finder.findRequiredView(source, R.id.activity_search_history_item_title, "field 'title'");
    target.title = ((TextView)finder.castView(view, R.id.activity_search_history_item_title, "field 'title'"));
    view = (View)finder.findRequiredView(source, R.id.activity_search_history_item_subtitle, "field 'subtitle'");
    target.subtitle = ((TextView)finder.castView(view, R.id.activity_search_history_item_subtitle, "field 'subtitle'"));
    view = (View)finder.findRequiredView(source, R.id.activity_search_history_item_rootlayout, "field 'rootlayout'");
    target.rootlayout = view;
  }
  
  public void reset(T target)
  {
    target.title = null;
    target.subtitle = null;
    target.rootlayout = null;
  }
}
