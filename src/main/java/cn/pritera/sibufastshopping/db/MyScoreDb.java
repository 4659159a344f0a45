/*
 * Stores history score records in a local xUtils database file named after the logged-in user.
 * getInstance hands out one shared instance and replaces it when the user name now gives a
 * different file name. saveScoreBean and getScoreList both go through that instance's db_score,
 * and each prints and swallows a DbException instead of passing it on.
 */
package cn.pritera.sibufastshopping.db;

import android.text.TextUtils;

import cn.pritera.sibufastshopping.bean.MySocreHistoryBean;
import cn.pritera.sibufastshopping.uitl.LoginControl;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import core.chat.api.SL;
import core.chat.application.ABApplication;

import java.util.ArrayList;
import java.util.List;

public class MyScoreDb {
    private String TAG = this.getClass().getName();

    private static MyScoreDb instance;

    private DbUtils db_score;

    private String dbName;

    private MyScoreDb() {
        // The file is the logged-in user's at the time; getInstance builds a new instance when
        // another user has logged in since.
        dbName = getScoreDbName();
        db_score = DbUtils.create(ABApplication.getInstance(),
                dbName);
        db_score.configAllowTransaction(true);
        db_score.configDebug(SL.isDebug);
    }

    /**
     * Builds the file name from the current user name, for example user "alice" gives
     * "myscore_alice.db". When the name is null or empty the result stays "0", so every logged-out
     * call shares that one file.
     */
    public String getScoreDbName() {
        String dbName = "0";
        String username = LoginControl.getUserName();
        if (TextUtils.isEmpty(username)) {
            SL.e(TAG, "username=" + username);
        } else {
            dbName = String.format("myscore_%s.db", username);
            SL.e(TAG, "积分dbName=" + dbName);
        }
        return dbName;
    }

    public static MyScoreDb getInstance() {
        // Created on first call and on a change of user, with no locking.
        if (instance == null || !instance.dbName.equals(instance.getScoreDbName())) {
            instance = new MyScoreDb();
        }
        return instance;
    }

    /**
     * 保存历史积分列表
     *
     * @param scoreList
     */
    public void saveScoreBean(List<MySocreHistoryBean> scoreList) {
        // Saves or updates the whole list in one call. On failure the stack trace is printed and
        // the caller gets no signal, so nothing tells it whether the rows were written.
        try {
            db_score.saveOrUpdateAll(scoreList);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取历史积分列表
     *
     * @return
     */
    public List<MySocreHistoryBean> getScoreList() {
        List<MySocreHistoryBean> list;
        try {
            // Returns findAll's result as it is; only a DbException turns into an empty list.
            list = db_score.findAll(MySocreHistoryBean.class);
        } catch (DbException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }
}
