/*
 * Binds ScoreViewHolder's time and score text views to the views with matching ids in a
 * score-history row, each looked up as required. reset clears both fields.
 */
package cn.pritera.sibufastshopping.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.pritera.sibufastshopping.R;

public class MyScoreHistoryAdapter$ScoreViewHolder$$ViewInjector<T extends MyScoreHistoryAdapter.ScoreViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myscore_time, "field 'time'");
    target.time = finder.castView(view, R.id.myscore_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.myscore_score2, "field 'score'");
    target.score = finder.castView(view, R.id.myscore_score2, "field 'score'");
  }

  @Override public void reset(T target) {
    target.time = null;
    target.score = null;
  }
}
