package cn.pritera.sibufastshopping.bean;

/**
 * One row of the points history: the points a sign-in gave and when. MyScoreDb keeps the rows;
 * id is the table's key.
 */
public class MySocreHistoryBean {
    public int id;
    public String score;
    public long time;
}
