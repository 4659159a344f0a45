/*
 * Lists a user's score history in a RecyclerView, one row per MySocreHistoryBean. Each row shows
 * the entry's time, formatted by ABTimeUtil, next to its score. The holder's two text views are
 * bound through ButterKnife when the holder is built.
 */
package cn.pritera.sibufastshopping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.MySocreHistoryBean;

import core.chat.time.ABTimeUtil;

import java.sql.Date;
import java.util.List;

/**
 * 积分记录列表
 */
public class MyScoreHistoryAdapter extends RecyclerView.Adapter {


    Context context;

    List<MySocreHistoryBean> list;

    public MyScoreHistoryAdapter(Context context, List<MySocreHistoryBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_myscore_history_item, null);

        ScoreViewHolder holer = new ScoreViewHolder(v);
        return holer;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MySocreHistoryBean bean = list.get(position);

        ScoreViewHolder myHolder = (ScoreViewHolder) holder;

        // bean.time is used as milliseconds since the epoch for java.sql.Date, then formatted into
        // the shown timestamp.
        myHolder.time.setText(String.valueOf(ABTimeUtil.getTimestampString(new Date(bean.time))));
        // String.valueOf passes text to setText; a bare int would go to the overload that reads it
        // as a string resource id.
        myHolder.score.setText(String.valueOf(bean.score));
    }

    @Override
    public int getItemCount() {
        // Row count follows the list given to the constructor.
        return list.size();
    }

    public static class ScoreViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.myscore_time)
        TextView time;

        @InjectView(R.id.myscore_score2)
        TextView score;

        public ScoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


}
