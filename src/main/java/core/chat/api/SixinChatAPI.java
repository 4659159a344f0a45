/*
 * Singleton facade for an Android chat client that keeps Hashtable caches of messages,
 * conversations and contacts in front of a greenDAO database whose file name comes from the login
 * id, and saves a set of conversation ids and a list of phone numbers as serialized files beside
 * that database. Login, logout, messaging and group requests are built as IM_* event objects and
 * sent with send(), while connection and login state are read back from sticky EventBus events.
 * initSixinChat must run first, because it stores the application context, initialises
 * preferences, starts SixinChatService and the KeepAlive, and opens the database. login then
 * reopens the database under the user's id and records the id and name in preferences. connect
 * asks a server-selection host over a raw socket for a host and port and posts them as a sticky
 * ConnectServerEvent, and voice playback reuses one MediaPlayer and AudioManager across calls.
 */
package core.chat.api;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import core.chat.api.apievent.ConnectServerEvent;
import core.chat.api.imevent.IM_GroupCreateEvent;
import core.chat.api.imevent.IM_GroupDelMemberEvent;
import core.chat.api.imevent.IM_GroupDropEvent;
import core.chat.api.imevent.IM_GroupGetMembersEvent;
import core.chat.api.imevent.IM_GroupInfoEvent;
import core.chat.api.imevent.IM_GroupInvite2GEvent;
import core.chat.api.imevent.IM_GroupJoinEvent;
import core.chat.api.imevent.IM_GroupTalkEvent;
import core.chat.api.imevent.IM_GroupUpdateNameEvent;
import core.chat.api.imevent.IM_LoginEvent;
import core.chat.api.imevent.IM_LogoutEvent;
import core.chat.api.imevent.IM_ServerErroMsgEvent;
import core.chat.api.imevent.IM_TalkEvent;
import core.chat.api.message.DaoMaster;
import core.chat.api.message.DaoSession;
import core.chat.api.message.MessageEncoder;
import core.chat.api.message.SixinContact;
import core.chat.api.message.SixinContactDao;
import core.chat.api.message.SixinConversation;
import core.chat.api.message.SixinConversationDao;
import core.chat.api.message.SixinGroup;
import core.chat.api.message.SixinMessage;
import core.chat.api.message.SixinMessageDao;
import core.chat.api.message.SixinMobileContact;
import core.chat.api.message.SixinMobileContactDao;
import core.chat.api.message.TextMessageBody;
import core.chat.api.socket.SixinChatService;
import core.chat.api.socket.util.internal.ConcurrentSet;
import core.chat.thread.ThreadPool;
import core.chat.utils.ABFileUtil;
import core.chat.utils.ABPrefsUtil;
import core.chat.utils.NotifyManager;
import core.chat.utils.SixinMobilePinyinComparator;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.Query;
import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final  class SixinChatAPI {

    /**
     * Tag built from the runtime class name and passed with every log message written by le and
     * the direct log calls in this class.
     */
    protected String TAG=getClass().getName();
    /**
     * 是否已经连上了服务器
     */
    public boolean isConnected =false;
    /**
     * Set only by initSixinChat, to the application context. saveMobileContactList and
     * saveConversationList check it for null, but initDB, initConversationList, initMobileList and
     * startPlayVoice call it directly, so they need initSixinChat to have run.
     */
    public Context context;

    protected void le(String msg){
        SL.e(TAG,msg);
    }
    /**
     * initDB 时创建的数据库会话
     */
    DaoSession chatDaoSession;

    /**
     * 当前会话的对象id
     */
    public String mCurrentToChatId;
    //保存当前登陆的用户id
    private static String PrefsName_dlchat = "dlchat";
    /**
     * Preference keys inside the "dlchat" preference file. login writes the id and name under
     * them, and getLoginId and getLoginName read them back when the fields are empty.
     */
    private static String PrefsName_loginId = "loginid";
    private static String PrefsName_loginName = "loginname";

    /**
     * Created lazily by getInstance and never reset, so the caches and session below live as long
     * as the process.
     */
    private static SixinChatAPI mInstance = null;
    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private SixinChatAPI(){}
    /**
     * volatile so a value written by login or logout on one thread is seen by the socket or UI
     * thread that reads it next. The value is also part of the database and cache file names, so
     * changing it before initDB switches every file used.
     */
    public volatile String loginId =null;
    public volatile String loginName =null;

    /**
     * Checks the in-memory cache first, then the database by MsgId, and if neither has the id it
     * builds a new TXT receive message, so the result is never null. An empty id is replaced by
     * "-1" because Hashtable throws NullPointerException on a null key.
     */
    public SixinMessage getMessage(String msgid){
            if(TextUtils.isEmpty(msgid)){
                le("getMessage--msgid不能为空！！！");
                msgid = "-1";
            }
            SixinMessage sixinMessage = allMessages.get(msgid);
            if (sixinMessage == null) {
                // greenDAO unique() returns null when no row matches, which leads to the
                // placeholder branch.
                sixinMessage = chatDaoSession.getSixinMessageDao().queryBuilder().where(SixinMessageDao.Properties.MsgId.eq(msgid)).build().unique();
                if (sixinMessage == null) {
                    sixinMessage = SixinMessage.createReceiveMessage(SixinMessage.Type.TXT);
                }
                // Both a loaded row and a placeholder are cached. The placeholder is not written
                // to the database, and the same object is returned for this id until
                // saveSixinMessage replaces the cache entry.
                allMessages.put(msgid, sixinMessage);
            }
            return sixinMessage;
    }

    /**
     * 更新数据库消息
     * @param sixinMessage
     */
    public void updateSixinMessage(SixinMessage sixinMessage) {
        // Writes the entity's current fields to its existing row. Unlike the save methods, this
        // does not touch allMessages, so the caller's object should be the one already cached.
        SixinMessageDao sixinMessageDao = chatDaoSession.getSixinMessageDao();
        sixinMessageDao.update(sixinMessage);
    }
    /**
     * 插入数据库消息
     * @param sixinMessage
     */
    public long  saveSixinMessage(SixinMessage sixinMessage) {
        // The cache is filled before the database write, so getMessage finds the object even while
        // the insert is running. The returned row id is what addMessage2 compares against -1.
        allMessages.put(sixinMessage.getMsgId(), sixinMessage);
        SixinMessageDao sixinMessageDao = chatDaoSession.getSixinMessageDao();
        return sixinMessageDao.insertOrReplace(sixinMessage);
    }

    /**
     * 更新数据库联系人
     * @param sixinContact
     */
    public void updateSixinContact(SixinContact sixinContact) {
        // Contacts are cached by userid, and a later getSixinContact for the same id returns this
        // object instead of reading the row again.
        allContacts.put(sixinContact.getUserid(),sixinContact);
        SixinContactDao sixinContactDao = chatDaoSession.getSixinContactDao();
        sixinContactDao.update(sixinContact);

    }

    /**
     * 插入数据库联系人
     * @param sixinContact
     */
    public void saveSixinContact(SixinContact sixinContact) {
        allContacts.put(sixinContact.getUserid(),sixinContact);
        SixinContactDao sixinContactDao = chatDaoSession.getSixinContactDao();
        sixinContactDao.insertOrReplace(sixinContact);
    }

    /**
     * 更新数据会话
     * @param sixinConversation
     */
    public void updateSixinConversation(SixinConversation sixinConversation) {
        // The message id list is stored in the database only as a JSON string, so it is serialized
        // into jsonmessageIdList just before the write. Without this step the row would keep the
        // previous list, and getConversation parses this string back into the list when it loads
        // the row.
        allConversations.put(sixinConversation.getUserId(),sixinConversation);
        sixinConversation.setJsonmessageIdList( JSON.toJSONString(sixinConversation.getMessageIdList()));
        SixinConversationDao sixinConversationDao = chatDaoSession.getSixinConversationDao();
        sixinConversationDao.update(sixinConversation);

    }

    /**
     * 插入数据库会话
     * @param sixinConversation
     */
    public void saveSixinConversation(SixinConversation sixinConversation) {
        // Same caching and list serialization as updateSixinConversation, but insertOrReplace also
        // creates the row when it does not exist yet.
        allConversations.put(sixinConversation.getUserId(),sixinConversation);
        sixinConversation.setJsonmessageIdList( JSON.toJSONString(sixinConversation.getMessageIdList()));
        SixinConversationDao sixinConversationDao = chatDaoSession.getSixinConversationDao();
        sixinConversationDao.insertOrReplace(sixinConversation);

    }
    /**
     * @param sUerId 会话的id
     * @param sixinMessage
     */
    public void addMessage2(String sUerId, SixinMessage sixinMessage){
            // The message is stored first, and it is added to the conversation keyed by sUerId
            // only if the insert returned a row id. The conversation itself is not written back
            // here, so its new id list reaches the database on the next updateSixinConversation or
            // saveSixinConversation call.
            long rowId = saveSixinMessage(sixinMessage);
            if (rowId != -1) {
                SixinConversation sixinConversation = getConversation(sUerId);
                sixinConversation.addMessage(sixinMessage);

            } else {
                le("Could not insert row (executeInsert returned -1)");
            }
    }

    /**
     * 删除本地消息
     * @param msgId
     */
    public void removeMessage(String msgId) {
        // Only a message already present in allMessages can be removed. For an id held only in the
        // database, the method logs and leaves the row in place.
        if (!TextUtils.isEmpty(msgId)) {
            SixinMessage sixinMessageDao = allMessages.remove(msgId);
            if (sixinMessageDao == null) {
                le("删除失败，没有这条消息");
            }else{
                // Direct is stored as an enum ordinal. A sent message belongs to the conversation
                // of its receiver (to_id), and any other direction belongs to the conversation of
                // its sender (from_id).
                if (sixinMessageDao.getDirect() == SixinMessage.Direct.SEND.ordinal()) {
                    SixinConversation sixinConversation = getConversation(sixinMessageDao.getTo_id());
                    sixinConversation.removeMessage(msgId);
                    updateSixinConversation(sixinConversation);
                }else{
                    SixinConversation sixinConversation = getConversation(sixinMessageDao.getFrom_id());
                    sixinConversation.removeMessage(msgId);
                    updateSixinConversation(sixinConversation);
                }
                // Deletes the row by MsgId with a bulk delete query that leaves entities in
                // greenDAO's identity scope attached. The conversation was updated just before
                // this, so its stored id list no longer names the message.
                chatDaoSession.getSixinMessageDao().queryBuilder().where(SixinMessageDao.Properties.MsgId.eq(msgId)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }else{
            le("删除失败，msgId是空的");
        }
    }
    /** 所有消息 */
    private Hashtable<String, SixinMessage> allMessages = new Hashtable<>();

    /** 所有会话 */
    private Hashtable<String, SixinConversation> allConversations = new Hashtable<>();

    /** 所有联系人 */
    private Hashtable<String, SixinContact> allContacts = new Hashtable<>();

/**
 * Ids of conversations that take part in the unread total. It is filled by
 * queryAndAddHistorySession, emptied by clearCache and never saved to disk. CopyOnWriteArrayList
 * lets getTotalUnreadMessageCount iterate a snapshot while other threads add ids.
 */
private CopyOnWriteArrayList<String> historySessionList = new CopyOnWriteArrayList<>();

    /**
     * Prefix of the database name, followed by loginId. With a null id, string concatenation makes
     * the name end in "null".
     */
    private static final String DB_SIXINCHAT = "sixinchat-db-";

    /**
     *  会话列表和手机通讯录好友列表的缓存文件名
     */
    private static final String FILE_CONVERSATIONLIST = "conversationlist";
    /**
     * Serialized list files live in the database directory under these names followed by loginId,
     * so each user id has its own pair of files.
     */
    private static final String FILE_MOBILELIST = "mobilelist";

    /**
     * 联系人对话列表  (徽聊发过消息 和收到过消息的 )
     */
    private  ConcurrentSet<String>  conversationList=new ConcurrentSet<>();

    /**
     * 手机好友列表   (手机通讯录 发现新朋友用到)
     */
    private final List<String> mobileContactList=Collections.synchronizedList(new ArrayList<String>());

    /**
     * @return 手机联系人数据
     */
    public List<String> getMobileContactList(){
        // Returns the live synchronized list, not a copy. Callers that iterate it must hold its
        // lock, as Collections.synchronizedList requires.
        SL.i(TAG, "手机好友联系人列表" + mobileContactList);
        return mobileContactList;
    }

    /**
     * Returns the live map, so changes made by the caller are seen by addPhone2MobileMap.
     */
    public Hashtable<String, String> getMobileContastMap(){
        return mobiletMap;
    }

    /**
     * Phone-to-phone mapping in which the first value put for a key is kept.
     */
    private Hashtable<String, String> mobiletMap = new Hashtable<>();
    /**
     * Returns true only when the key was new. For example, adding ("a","b") returns true, then
     * adding ("a","c") returns false and the map still holds "b". Null keys or values make
     * Hashtable throw.
     */
    public boolean addPhone2MobileMap(String keyPhone, String valuePhone) {
        boolean containsKey = mobiletMap.containsKey(keyPhone);
        if (!containsKey) {
            mobiletMap.put(keyPhone, valuePhone);
        }
        return !containsKey;
    }

    /**
     * Mobile contacts have no in-memory cache and go straight to their DAO.
     */
    public void updateMobileContact(SixinMobileContact sixinMobileContact) {
        SixinMobileContactDao mobileContactDao = chatDaoSession.getSixinMobileContactDao();
        mobileContactDao.update(sixinMobileContact);
    }

    public void saveMobileContact(SixinMobileContact sixinMobileContact) {
        SixinMobileContactDao mobileContactDao = chatDaoSession.getSixinMobileContactDao();
        mobileContactDao.insertOrReplace(sixinMobileContact);
    }
    /**
     * 把电话本的好友列表保存进缓存文件，
     */
    public void saveMobileContactList(){

        // Only a non-empty list is written. Emptying the list and saving leaves the previous file
        // on disk, so initMobileList would reload the old numbers.
        if(context!=null){
            String filePath = context.getDatabasePath(FILE_MOBILELIST + loginId).getAbsolutePath();
            le("saveMobileContactList--mobilelistPath="+filePath);
            // The list's own lock is held while serializing, so queryAndAddMobileContactList
            // cannot add or re-sort entries during the write.
            synchronized (mobileContactList) {
                if (mobileContactList.size() > 0)
                    ABFileUtil.object2File(mobileContactList, filePath);
            }
        }
    }

    /**
     * 手机联系人列表中没有此号码时添加并重新排序，返回该号码
     */
    public String queryAndAddMobileContactList(String keyPhone){

        // Null or empty numbers are returned unchanged and never added.
        if (TextUtils.isEmpty(keyPhone)) {
            return keyPhone;
        }

        // The contains check, the add and the sort run under one lock, so two threads cannot
        // insert the same number. Each insert re-sorts the whole list with
        // SixinMobilePinyinComparator, so the list is always in that comparator's order.
        synchronized(mobileContactList) {
            boolean b = !mobileContactList.contains(keyPhone);
            if (b) {
                mobileContactList.add(keyPhone);
                Collections.sort(mobileContactList, new SixinMobilePinyinComparator());
            }
        }
        return keyPhone;
    }

    /**
     * 把联系人对话列表的数据保存进缓存文件，
     * */
    public void saveConversationList(){
        // Same rules as saveMobileContactList: a context is required, only a non-empty set is
        // written, and the file name carries loginId.
        if(context!=null){
            String filePath = context.getDatabasePath(FILE_CONVERSATIONLIST + loginId).getAbsolutePath();
            le("saveConversationSet--path="+filePath);
            synchronized (conversationList) {
                if (conversationList.size() > 0)
                    ABFileUtil.object2File(conversationList, filePath);
            }
        }
    }
    /**
     * 获取联系人聊天消息列表
     * @return
     */
    public ConcurrentSet<String> getConversationSet() {
        // Returns the current set object. initConversationList may later replace this field with a
        // deserialized set, and holders of the old reference will not see that change.
        return conversationList;
    }

    /**
     * 检测当前会话列表是否已经有了此id  没有就添加
     * @param targethxid
     */
    public boolean addChatId2Conversation(String targethxid) {
        // The cache file is rewritten only when add reports a new id, so repeated ids cause no
        // disk write. Empty ids return false.
        if (!TextUtils.isEmpty(targethxid)) {
            boolean add = conversationList.add(targethxid);
            if (add) {
                saveConversationList();
            }
            return add;
        }else{
            // 为空
            return false;
        }

    }

    /**
     * @return 单例
     */
    public static synchronized SixinChatAPI getInstance() {
        // The method is synchronized static, so concurrent first calls still create only one
        // instance.
        if (mInstance == null) {
            mInstance = new SixinChatAPI();
        }
        return mInstance;
    }
    /**********************************************/

    //声明AudioManager
    private AudioManager audioManager;
    private MediaPlayer mediaPlayer;
    /**
     * Null means the chat module is not set up. initSixinChat uses it as its "already configured"
     * flag, and stopKeepAlive sets it back to null, so initSixinChat after logout runs the full
     * setup again.
     */
    private KeepAlive mKeepAlive;

    /**
     * 初始化徽聊聊天模块
     * @param context   Application Context
     */
	public void initSixinChat(Context context){

        // A second call while the KeepAlive exists only logs. This keeps a repeated call from
        // starting another service or reopening the database.
        if (mKeepAlive == null) {
            le("initSixinChat-聊天配置中");
            // Keeps the application context rather than the caller's, so the long-lived singleton
            // does not hold a shorter-lived component.
            this.context = context.getApplicationContext();
            //初始化徽聊sp参数
            ABPrefsUtil.init(context, PrefsName_dlchat, Context.MODE_PRIVATE);
            Intent intent = new Intent(context, SixinChatService.class);
            context.startService(intent);
            // Starts the KeepAlive and the notification helper before the database opens.
            // startKeepAlive reads this.context, which was assigned above.
            startKeepAlive();
            NotifyManager.getInstance().init(context);
            // Opens the database for the id stored by an earlier login, if any.
            initDB();
        }else{
            SL.i(TAG,"聊天服务已经配置过了，无须再次配置");
        }
    }

    /**
     * 初始化DB数据库
     */
    public void initDB() {
        // Any exception is only logged. chatDaoSession then keeps its previous value, which is
        // null on the very first call.
        try {
            // Besides the check, getLoginId also fills loginId from preferences when it is empty,
            // so the name built on the next line uses the stored id.
            if (TextUtils.isEmpty(getLoginId())) {
                le("loginId是空的，此时的db数据库是无效的！将在登录成功后重新初始化db数据库");
            }
            String dbName = DB_SIXINCHAT+loginId;
            le("initDB dbName="+dbName);
            // Opens or creates the per-user database file. Every session from this DaoMaster
            // shares the one writable connection.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, dbName, null);
            DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
            //注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
            chatDaoSession = daoMaster.newSession();
            //每登出或者登录 都要加载历史列表数据
            initMobileList();
            // Both cached id lists are reloaded from the files that belong to the current loginId,
            // so switching users also switches these lists.
            initConversationList();

        } catch (Exception e) {
            le(e.toString());
        }
    }

    /**
     * Clears the current set, then replaces the field with the deserialized object when the file
     * holds a ConcurrentSet. If the file is missing or holds another type, the field stays as the
     * now-empty set.
     */
    public void initConversationList() {
        conversationList.clear();
        File filesDir = context.getDatabasePath (FILE_CONVERSATIONLIST+ loginId).getAbsoluteFile();
        le("initConversationList--file="+filesDir.getAbsolutePath()+"  file.exists()"+ filesDir.exists());
                if (filesDir.exists()) {
                    Object obj = ABFileUtil.file2Object(filesDir.getAbsolutePath());
                    le("initConversationList--object="+ obj);
                    // The instanceof check rejects a file whose content is not a ConcurrentSet,
                    // and it is also false for null.
                    if (obj instanceof ConcurrentSet) {
                        conversationList = (ConcurrentSet<String>)obj ;
                    }
                }
                le("initConversationList--conversationList="+ conversationList);
    }

    /**
     * The final list is cleared in place and refilled through queryAndAddMobileContactList.
     * Existing references stay valid, and the reloaded list ends up without duplicates or empty
     * entries and sorted again.
     */
    public void initMobileList() {
        mobileContactList.clear();
        File filesDir = context.getDatabasePath(FILE_MOBILELIST + loginId).getAbsoluteFile();
        le("initMobileList--mobilelistFile=" + filesDir.getAbsolutePath() + "  mobilelistFile.exists()" + filesDir.exists());
                if (filesDir.exists()) {
                    Object obj = ABFileUtil.file2Object(filesDir.getAbsolutePath());
                    le("initMobileList--mobilelistFile=" + obj);
                    if (obj instanceof List) {
                        List<String> mobilelist = (List<String>) obj;
                        for (String s : mobilelist) {
                            queryAndAddMobileContactList(s);
                        }
                    }
                }

    }

    /**
     * 维护长连接 KEEPALIVE
     * @return
     */
    public KeepAlive startKeepAlive() {
        // Creates and starts a KeepAlive only when none exists, so repeated calls share one
        // instance. Needs context to be set.
        if (mKeepAlive == null) {
            mKeepAlive = new KeepAlive(context);
            mKeepAlive.startKeepAlive();
        } else {
            le("mKeepAlive已经启动了");
        }
        return mKeepAlive;
    }

    /**
     * Stops the KeepAlive and drops the reference, so the next startKeepAlive builds a new one.
     */
    public void stopKeepAlive() {
        if (mKeepAlive != null) {
            mKeepAlive.stopKeepAlive();
            mKeepAlive = null;
        }

    }

    /**
     * 清除登录id、数据库会话缓存和sp参数
     * @return sp参数是否清除成功
     */
    public boolean clearCache() {
        // Forgets the login id, clears the greenDAO session's entity cache and the unread-id list,
        // and wipes every key in the "dlchat" preference file, including the login name. The
        // Hashtable caches and the open database are left as they are. Returns the commit result,
        // or false when preferences are unavailable or any step throws.
        try {
            loginId = null;
            chatDaoSession.clear();
            historySessionList.clear();
            ABPrefsUtil prefsUtil = ABPrefsUtil.getPrefsUtil(PrefsName_dlchat);
            // The editor may be missing if preferences were never initialised, and in that case
            // false is returned.
            if (prefsUtil != null && prefsUtil.editor != null) {
                return prefsUtil.editor.clear().commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 关闭通知通道
     */
    public void clearNotifyUnreadStatus() {
        // Cancels every notification through NotifyManager's manager when it exists. A null
        // manager is skipped.
        if (NotifyManager.getInstance().manager != null) {
            NotifyManager.getInstance().manager.cancelAll();
        }
    }

    /**
     * 标记消息已读的增量，实际未读消息的数量应该是原先的未读消息数量减去该值所表示的结果
     * @param readMessageCount
     */
    public void setMessageReadIncrement(int readMessageCount) {
    }

    /**
     * 登录
     * 登陆状态由EventBus维护，不用每次登陆都要联网发送登录命令
     * @param userId
     */
    public void login(String userId, String userName) {
        // An empty id aborts the login. An empty name is only logged, and the login continues with
        // it.
        if (TextUtils.isEmpty(userId)) {
            le("登录账号userId不能为空");
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            le("登录用户名userName是空的");
        }
        // When already logged in (connected, with a non-failed sticky login event) as a different
        // user, the old user is logged out and the method returns without logging in the new one,
        // so the caller must call login again. Logging in again as the same user skips the network
        // step and only reloads local state.
        if (getLoginState()) {
            if (!userId.equals(loginId)) {
                le("错误：与上次登录账号不一样！");
                //上次没有执行退出操作，也没有杀死应用，直接切换了用户
                logout();
                return;
            }
        } else {
            // When not logged in, an IM_LoginEvent carrying the id and the name is sent.
            if (!TextUtils.isEmpty(userId)) {
                IM_LoginEvent loginEvent = new IM_LoginEvent(userId);
                loginEvent.name = userName;
                loginEvent.send();
            }
        }
        // The fields are set before initDB so the database and list files are opened under the new
        // user's id.
        loginId = userId;
        loginName = userName;
        initDB();
        // Persisting both values lets getLoginId and getLoginName recover them after a process
        // restart.
        ABPrefsUtil.getPrefsUtil(PrefsName_dlchat).putString(PrefsName_loginId, loginId).commit();
        ABPrefsUtil.getPrefsUtil(PrefsName_dlchat).putString(PrefsName_loginName, loginName).commit();
        // After logout the KeepAlive is null, so it is restarted here when a context exists.
        // checkConnectState runs in every case where a KeepAlive is present.
        if (mKeepAlive == null) {
            if(context!=null) {
                startKeepAlive();
                mKeepAlive.checkConnectState();
            }
        } else {
            mKeepAlive.checkConnectState();
        }
    }

    /**
     * 退出
     */
	public void logout() {
        // Order matters: the KeepAlive stops first, then the id is cleared in memory and in
        // preferences, then the caches are emptied, and only then is the database reopened. This
        // way no cached object or open file of the departed user survives.
        stopKeepAlive();
        loginId = null;
        // make sure to clear loginId in shared preferences
        ABPrefsUtil.getPrefsUtil(PrefsName_dlchat).putString(PrefsName_loginId, null).commit();

        allConversations.clear();
        allMessages.clear();
        allContacts.clear();
        // Reopens the database and id lists under whatever id getLoginId now resolves from the
        // cleared preference.
        initDB();
        IM_LogoutEvent logoutEvent = new IM_LogoutEvent();
        logoutEvent.send();
        // Removing the sticky login event makes getLoginState return false from now on.
        EventBus.getDefault().removeStickyEvent(IM_LoginEvent.class);
        le("执行退出操作完成");
        // Logout completion is posted through the server-error event type, so subscribers to that
        // event also receive this notice.
        IM_ServerErroMsgEvent msgEvent = new IM_ServerErroMsgEvent("执行退出操作完成!");
        EventBus.getDefault().post(msgEvent);
	}

    /**
     * 向服务器请求重新登录
     * @return
     */
    public String reLogin() {
        // Makes sure the KeepAlive runs before anything else. Returns "" when already logged in, a
        // progress text when a login event was resent, and an error text otherwise.
        startKeepAlive();
        String result = "";
        if (isConnected) {
            if (getLoginState()) {
                le("已经登陆了，不需要重新登录！");
                return result;
            } else {
                if (!TextUtils.isEmpty(getLoginId())) {
                    /**以前登陆过，但是被踢下线了 或者超时，重新登陆即可*/
                    IM_LoginEvent stickyEvent = EventBus.getDefault().getStickyEvent(IM_LoginEvent.class);
                    if(stickyEvent==null){
                        stickyEvent = new IM_LoginEvent(getLoginId());
                    }
                    if (!TextUtils.isEmpty(getLoginName())) {
                        stickyEvent.name = getLoginName();
                    }

                    // Only the name is refreshed from storage before the event is sent again.
                    stickyEvent.send();
                    result = "正在重新登录...";
                } else {
                    le("重新登录-loginId不能为空！");
                    //未设置userId，可能的原因如下：1、登录尚未成功 2、未调用login()接口
                    result = "重新登录-loginId不能为空！";
                }

            }
        } else {
            le("网络未连接，无法登录！");
            result = "网络未连接，无法登录！";
        }
        return result;
    }
    /**
     * 获取当前用户的登录状态 非网络连接链接
     * @return boolean 是否登录
     */
    public boolean getLoginState() {
        // True only when isConnected is set and a sticky IM_LoginEvent exists whose state is not
        // "fail". For example, when connected with state "fail" the result is false, and when
        // disconnected the result is false whatever the event holds.
        boolean result = false;
        if (isConnected) {
            IM_LoginEvent loginEvent = EventBus.getDefault().getStickyEvent
                    (IM_LoginEvent.class);
            if (loginEvent != null && !loginEvent.state.equals("fail")) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 查询所有的群组信息 -搜索群
     */
    public void reqSearchGroup(String groupName) {
    }

    /**
     * 拉取手机通信录好友信息
     * @return
     */
    public SixinMobileContact getMobileContact(String phoneNumber) {
        // There is no cache. An empty number becomes "-1", and a number with no row gets a new
        // contact inserted, so lookups create rows as a side effect, including a "-1" row for
        // empty input.
        if (TextUtils.isEmpty(phoneNumber)) {
            le("getMobileContact--phoneNumber不能为空！！！");
            phoneNumber = "-1";
        }
        SixinMobileContact sixinMobileContact = chatDaoSession.getSixinMobileContactDao().queryBuilder().where(SixinMobileContactDao.Properties.MobileNumber.eq(phoneNumber)).build().unique();
        if (sixinMobileContact == null) {
            sixinMobileContact = new SixinMobileContact(phoneNumber);
            saveMobileContact(sixinMobileContact);
        }
        return sixinMobileContact;
    }
    /**
     * 拉取联系人信息[s]
     *
     * @param userid
     * @return
     */
    public synchronized SixinContact getSixinContact(String userid) {
        // Synchronized on the instance, like getConversation and removeConversation. An empty id
        // becomes "-1".
        if (TextUtils.isEmpty(userid)) {
            le("getSixinContact--userid不能为空！！！");
            userid = "-1";
        }
        // The logged-in user's own contact is always stored under "0". For example, with loginId
        // "u1", both getSixinContact("u1") and getSixinContact("0") return the same object.
        if (userid.equals(loginId)) {
            userid = "0";
        }
        // Lookup goes from cache to database to a new contact with an empty first field. A new
        // contact is saved, and saving also caches it, so the result is never null.
        SixinContact sixinContact = allContacts.get(userid);
        if (sixinContact == null) {
            sixinContact = chatDaoSession.getSixinContactDao().queryBuilder().where(SixinContactDao.Properties.Userid.eq(userid)).build().unique();
            if (sixinContact == null) {
                sixinContact = new SixinContact("", userid);
                saveSixinContact(sixinContact);
            }else{
                allContacts.put(userid, sixinContact);
            }
        }
        return sixinContact;
    }

    /**
     * 获取当前已经  登陆的  用户id
     * @return
     */
    public String getLoginId() {
        // The in-memory id wins, and preferences are read only when it is empty. Whatever is found
        // there is then kept in loginId. Every call logs the result.
        if (TextUtils.isEmpty(loginId)) {
            ABPrefsUtil prefsUtil = ABPrefsUtil.getPrefsUtil(PrefsName_dlchat);
            if (prefsUtil != null) {
                loginId = prefsUtil.getString(PrefsName_loginId);
            }
        }
        le("获取当前登陆用户=" + loginId);
        return loginId;
    }

    public String getLoginName() {
        // Same fallback to preferences as getLoginId, for the user name.
        if (TextUtils.isEmpty(loginName)) {
            ABPrefsUtil prefsUtil = ABPrefsUtil.getPrefsUtil(PrefsName_dlchat);
            if (prefsUtil != null) {
                loginName = prefsUtil.getString(PrefsName_loginName);
            }
        }
        le("获取当前登陆用户名=" + loginName);
        return loginName;
    }

    public void removeConversation(String key){
        // Locks the same monitor as the synchronized getConversation, so a conversation cannot be
        // reloaded into the cache in the middle of this removal.
        synchronized (this) {
            // Bulk-deletes every message row whose sender or receiver equals key.
            DeleteQuery<SixinMessage> queuAbstractDao = chatDaoSession.getSixinMessageDao().queryBuilder().whereOr(SixinMessageDao.Properties.From_id.eq(key), SixinMessageDao.Properties.To_id.eq(key)).buildDelete();
            queuAbstractDao.executeDeleteWithoutDetachingEntities();
            // getConversation creates and saves a conversation if none exists, so this delete
            // always has an entity to remove.
            chatDaoSession.getSixinConversationDao().delete(getConversation(key));
            allConversations.remove(key);
        }

    }

    /**
     * 拉取联系人对话信息
     * @param userId 和userId的联系人对话
     * @return
     */
    public synchronized SixinConversation  getConversation(String userId){
        // Lookup goes from cache to database to a new saved conversation, so the result is never
        // null. An empty id becomes "-1".
        if (TextUtils.isEmpty(userId)) {
            le("getConversation--userId不能为空！！！");
            userId = "-1";
        }
        SixinConversation conversation = allConversations.get(userId);
        if (conversation == null) {
            conversation = chatDaoSession.getSixinConversationDao().queryBuilder().where(SixinConversationDao.Properties.UserId.eq(userId)).build().unique();
            if (conversation == null) {
                conversation = new SixinConversation(userId);
                saveSixinConversation(conversation);
            }else{
                le("getConversation--getJsonmessageIdList="+conversation.getJsonmessageIdList());
                // The message id list is rebuilt from its stored JSON string only when that string
                // is non-empty. Otherwise the list keeps whatever the entity was built with.
                if(!TextUtils.isEmpty(conversation.getJsonmessageIdList())){
                    List<String> msgIdList = JSON.parseArray(conversation.getJsonmessageIdList(), String.class);
                    le("getConversation--msgIdList="+msgIdList);

                    conversation.setMessageIdList(msgIdList);
                }
                allConversations.put(userId,conversation);
            }
        }
        return conversation;
    }

    /**
     * 拉取和该联系人的最后一条消息
     *
     * @param userId 会话的id
     * @return
     */
    public SixinMessage getLastMessage(String userId) {
        // Returns null for an empty id or when no messages exist. Otherwise it returns the newest
        // message by MsgTime sent to or received from userId, and limit(1) keeps unique() to one
        // row.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return chatDaoSession.getSixinMessageDao().queryBuilder().whereOr(SixinMessageDao.Properties.From_id.eq(userId), SixinMessageDao.Properties.To_id.eq(userId)).orderDesc(SixinMessageDao.Properties.MsgTime).limit(1).build().unique();
    }
    /**
     * 拉取消息
     * @param userId
     * @param currentPage   偏移量 每次取10条
     * @param hasMore 是否从服务器端获取更多消息
     * @return
     */
    public List<SixinMessage> getHistoryMessageList(String userId, int currentPage, boolean hasMore) {

        // Messages to or from userId, newest first, 10 per call. currentPage is used as a row
        // offset, not a page number: 0 returns the 10 newest and 10 returns rows 11 to 20, so
        // callers step it by 10.
        Query<SixinMessage> build = chatDaoSession.getSixinMessageDao().queryBuilder().whereOr(SixinMessageDao.Properties.From_id.eq(userId), SixinMessageDao.Properties.To_id.eq(userId)).orderDesc(SixinMessageDao.Properties.MsgTime).limit(10).offset(currentPage).build();
        List<SixinMessage> list = build.list();
        return list;
    }

    /**
     * 获取对应SIXINContact的未读消息数
     * @param target
     * @return
     */
    public int getUnreadMessageCount(SixinContact target) {
        // Returns 0 for a null contact or id. Otherwise the count comes from getConversation,
        // which creates an empty conversation if none exists.
        int result=0;
        if (target != null&&target.getUserid()!=null) {
            result = getConversation(target.getUserid()).getUnreadMsgCount();
        }
        return result;
    }
    /**
     * 会话列表中没有此id时加入（未读消息总数按这个列表统计）
     */
    public void queryAndAddHistorySession(String chatId) {
        // addIfAbsent keeps the list free of duplicates, so no conversation is counted twice in
        // the unread total.
        if (!TextUtils.isEmpty(chatId)) {
            historySessionList.addIfAbsent(chatId);
        }
    }

    /**
     * @return 会话列表（有过消息的联系人id）
     */
    public CopyOnWriteArrayList<String> getHistoryContactList() {
        return historySessionList;
    }

    /**
     * 获取未读消息总数
     * @return
     */
    public int getTotalUnreadMessageCount() {
        // Sums unread counts only over ids in historySessionList. For example, ids with 3 and 2
        // unread give 5, and a conversation never passed to queryAndAddHistorySession adds
        // nothing.
        int count=0;
        for (String key : historySessionList) {
            int unreadMsgCount = getConversation(key).getUnreadMsgCount();
            count = count + unreadMsgCount;
            le("getTotalUnreadMessageCount--未读消息用户id="+key+"  totalUnread"+count);
        }
        return count;
    }

    /**
     * 把所有的会话标记为已读[未读数清零]，
     * 一般在进入会话后调用
     * @param isc
     */
    public void markMessagesAsRead(SixinContact isc, boolean fromMyself){
        sessionStateChanged();
    }

    /**
     * 把单条会话标记为已读[未读数－1]，
     * 一般在进入会话后调用
     * @param sixinMessage
     */
    public void markOneMessageAsRead(SixinMessage sixinMessage,boolean clearNotificationIfEmpty){
        sessionStateChanged();
    }
	
    /**
     * 删除单条消息
     * @param sixinMessage
     */
	public void deleteMessage(SixinMessage sixinMessage) {
        sessionStateChanged();
	}

    /**
     * 清除session中所有消息
     * @param sixinContact 联系人数据
     */
	public void clearMessages(SixinContact sixinContact) {
        sessionStateChanged();
	}

    /**
     * 设置session的状态为活跃的
     * @param isc
     */
	public void activeSession(SixinContact isc) {

	}

    /**
     * 清理 ｎotification 通知
     * @param userid
     */
    public void clearNotification(String userid) {
        // Cancels the notification NotifyManager keeps for this user id.
        NotifyManager.getInstance().cancel(userid);
    }

    /**
     * 设置会话置顶
     * @param userid
     * @param markTop
     */
    public void markSessionIsTop(String userid,boolean markTop) {
        if (!TextUtils.isEmpty(userid)) {
            // Changes only the in-memory conversation object. The flag reaches the database only
            // through a later updateSixinConversation or saveSixinConversation.
            SixinConversation conversation = getInstance().getConversation(userid);
            if (markTop) {
                conversation.setIsMustTop(true);
            }else{
                conversation.setIsMustTop(false);
            }
            sessionStateChanged();

        }
	}
    /**
     * 获取本地缓存的好友列表
     * @return
     */
	public List<SixinContact> getLocalFriendList() {
        return null;
	}

    /**
     * 请求好友列表
     */
	public void reqFriendList() {

	}

    /**
     * 获取黑名单
     *
     * @return
     */
	public List<SixinContact> getLocalBlackedList() {
        return null;
	}

    /**
     * 查询群组信息-我的群组  获取本地我的群信息列表
     * @return
     */
	public List<SixinGroup> getLocalGroupSearchList() {
        return null;
	}

    /**
     * 获取群列表
     * @return
     */
	public List<SixinGroup> getLocalGroupList() {
        return null;
	}

    /**
     * 发送消息
     *
     * @param message
     *            要发送的消息
     */
	public void sendMessage(SixinMessage message) {

        // Without a login, an error event with the text "未登录" is posted and the message status is
        // left unchanged.
        if (!getLoginState()) {
            IM_ServerErroMsgEvent msgEvent = new IM_ServerErroMsgEvent("未登录");
            EventBus.getDefault().post(msgEvent);
            le("未登录");
            return;
        }

        // Status is stored as an enum ordinal and is set to INPROGRESS before the network send.
        message.setStatus(SixinMessage.Status.INPROGRESS.ordinal());
        String sendce;

        // The whole message is encoded to a JSON string, which becomes the event content for both
        // group and one-to-one sends.
        sendce = MessageEncoder.getJSONMsg(message);//SixinMessage 转文本数据字符串
        // A receiver id starting with "g" marks a group. replace removes every "g" character, not
        // only the first: "g12" becomes "12".
        if (message.getTo_id().startsWith("g")) {
            /**发送群消息*/
            IM_GroupTalkEvent talkEvent = new IM_GroupTalkEvent();
            talkEvent.groupId = message.getTo_id().replace("g", "");
            talkEvent.content = sendce;
            talkEvent.msgId=message.getMsgId();
            talkEvent.send();

        } else {

            /**对于不同的消息类型，组装不同的推送数据*/
            IM_TalkEvent talkEvent = new IM_TalkEvent(message.getTo_id(), sendce);
            talkEvent.msgId=message.getMsgId();//本地生成的消息id
            if (message.getType() == SixinMessage.Type.TXT.ordinal()) {
                TextMessageBody parse = JSON.parseObject(message.getMessagebody(), TextMessageBody.class);
                // Text previews of 40 characters or more are cut to the first 40 characters
                // followed by "...". For example, a 45-character text gives a 43-character
                // preview, and a 39-character text is sent whole.
                if (parse.getMessage().length() > 39) {
                    talkEvent.dataPush = String.format("%s...", parse.getMessage().substring(0, 40));
                } else {
                    talkEvent.dataPush = parse.getMessage();
                }

            } else if (message.getType() == SixinMessage.Type.IMAGE.ordinal()) {
                talkEvent.dataPush = "[图片]";

            }else if(message.getType() == SixinMessage.Type.VOICE.ordinal()){
                talkEvent.dataPush = "[语音]";

            }else if(message.getType() == SixinMessage.Type.VIDEO.ordinal()){
                talkEvent.dataPush = "[视频]";

            }else if(message.getType() == SixinMessage.Type.ORDER.ordinal()){
                // Types other than TXT, IMAGE, VOICE, VIDEO and ORDER are sent with no preview
                // set.
                talkEvent.dataPush = "[订单]";
            }

            talkEvent.send();

        }
	}

    /**
     * 设置备注信息
     * @param userId
     * @param name 备注名
     */
	public void modifyNoteName(String userId,String name) {
        // A null name is ignored. Both the note name and the display name change on the cached
        // contact (created if missing), and neither is written to the database here.
        if (name != null) {
            getSixinContact(userId).setNoteName(name);
            getSixinContact(userId).setDisplayName(name);
        }
	}

    /**
     * 获取会话是否置顶
     * @param userId
     * @return
     */
    public boolean getMustTop(String userId) {
        // A missing flag counts as not pinned.
        Boolean isMustTop = getConversation(userId).getIsMustTop();
        if (isMustTop == null) {
            isMustTop = false;
        }

        return isMustTop;
    }

	/**
	 * Only the cached conversation changes, and the database row is untouched until the
	 * conversation is next saved or updated.
	 */
	public void addMustTop(String userId) {
        getConversation(userId).setIsMustTop(true);

	}

	public void removeMustTop(String userId) {
        getConversation(userId).setIsMustTop(false);
	}

	public void reqModifyUserInfo(SixinContact u2update) {
        
	}

	public void resetUserSearch() {
        
	}

	public List <SixinContact> getLocalUserSearchList() {
        return null;
	}

	public List <SixinContact> reqSearchUserList(int page, String username,
			String nickname, int sex) {
        return null;
	}

    /**
     * 报告服务器
     * @param reportId
     * @param msg
     * @param sexm
     */
	public void report(int reportId, String msg, SixinMessage sexm) {
        
	}

    /**
     * 播放消息
     * @param sixinMessage
     */
	public void playMessage(SixinMessage sixinMessage) {

	}

    /**
     * 查看用户信息
     * @param userid 用户i
     * @param seachFromServer 是否强制从服务器获取最新数据
     * @return
     */
	public SixinContact getUserDetail(String userid, boolean seachFromServer) {
        return null;
	}

    /**
     * 查看用户信息
     * @param target
     * @param fromServer 是否强制从服务器获取最新数据
     * @return
     */
	public SixinContact getUserDetail(SixinContact target, boolean fromServer) {
        return null;
	}

	public void reqBlockedList() {
        
	}

    /**
     * 请求加好友
     * @param target
     */
	public void requestAddFriend(SixinContact target) {
        
	}

    /**
     * 请求加好友
     * @param userId
     */
	public void requestAddFriend(String userId) {
        
	}

    /**
     * 添加黑名单
     * @param userId
     * @return
     */
	public void addBlacked(String userId) {
        // getSixinContact creates the contact if needed. The black flag is changed in memory only.
        SixinContact sc = getSixinContact(userId);
        if (sc != null) {
            sc.setBlackType(true);
        }
	}

    public void reqAddBlacked(String userId) {

    }

    /**
     * 删除好友[i]
     *
     * @param sixinContact
     * @return
     */
	public void reqRemoveFriend(SixinContact sixinContact) {

	}

    /**
     * 删除黑名单
     * @param userId
     */
	public void removeBlocked(String userId) {
        // Clears the black flag on the cached contact, again without a database write.
        SixinContact sc = getSixinContact(userId);
        if (sc != null) {
            sc.setBlackType(false);
        }
	}

    public void reqRemoveBlocked(String userid) {

    }

    /**
     * 更新群名称
     */
    public void updateGroupName(String groupId, String groupName) {
        // Delegates to reqGroupUpdateName, which checks both arguments and sends the request.
        reqGroupUpdateName(groupId, groupName);
    }

    /**
     * 设置我在本群的昵称：协议里没有对应的命令，只记在本地的群联系人上（noteName）
     */
    public void updateGroupMyName(String groupId, String myName) {
        // The group is looked up as a contact by its id, created if missing, and then saved with
        // insertOrReplace so the nickname persists.
        SixinContact group = getSixinContact(groupId);
        group.setNoteName(myName);
        saveSixinContact(group);
    }

    /**
     * 删除并退出群：发送dropGroup，群主解散该群，群成员退出该群
     */
    public void reqGroupDrop(String groupId) {
        // An empty id is logged and ignored. Every "g" is removed from the id before it goes into
        // the drop request.
        if (TextUtils.isEmpty(groupId)) {
            le("reqGroupDrop--groupId null");
            return;
        }
        IM_GroupDropEvent dropEvent = new IM_GroupDropEvent();
        dropEvent.groupId = groupId.replace("g", "");
        dropEvent.send();
        le("reqGroupDrop--dropEvent=" + dropEvent);
    }

    /**
     * 清空与该联系人（或群）的聊天记录：会话的消息列表和未读数清零，本地消息删除
     */
    public void delMessagesByContactId(String contactId) {
        // The conversation's id list is locked while its cached messages are dropped and the list
        // is cleared, so code that synchronizes on the same list never sees it half-emptied. The
        // unread count is then reset, the conversation is persisted, and all matching message rows
        // are bulk-deleted.
        SixinConversation conversation = getConversation(contactId);
        synchronized (conversation.getMessageIdList()) {
            for (String msgId : conversation.getMessageIdList()) {
                allMessages.remove(msgId);
            }
            conversation.getMessageIdList().clear();
        }
        conversation.setUnreadMsgCount(0);
        updateSixinConversation(conversation);
        chatDaoSession.getSixinMessageDao().queryBuilder().whereOr(SixinMessageDao.Properties.From_id.eq(contactId), SixinMessageDao.Properties.To_id.eq(contactId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 更新群名称
     * @param groupId
     * @param groupName
     * @return
     */
    public void reqGroupUpdateName(String groupId, String groupName) {
        // Both the group id and the new name must be non-empty, or nothing is sent.
        if (TextUtils.isEmpty(groupId)) {
            le("群groupId是空的！");
            return;
        }
        if (TextUtils.isEmpty(groupName)) {
            le("群newGroupName是空的！");
            return;
        }

        IM_GroupUpdateNameEvent updateNameEvent = new IM_GroupUpdateNameEvent();
        updateNameEvent.groupId = groupId.replace("g","");
        updateNameEvent.groupName = groupName;
        updateNameEvent.send();
        le("reqGroupUpdateName="+updateNameEvent);
    }

    /**
     * 群创建
     * @param userId 群成员id列表
     * @param groupName  群名称
     */
	public void reqGroupCreate(List<String> userId, String groupName,String groupTouxiangUrl) {
        if (userId == null) {
            le("群成员列表不能等于空！");
            return;
        }
        // The logged-in user's id is inserted at index 0 of the caller's own list, so that list is
        // modified and must support add. The field is read directly, so preferences are not
        // consulted if it is still null.
        userId.add(0, this.loginId);
        IM_GroupCreateEvent createEvent = new IM_GroupCreateEvent();
        createEvent.userIds = userId;
        createEvent.groupName = groupName;
        createEvent.icon = groupTouxiangUrl;
        le("reqGroupCreate="+createEvent);
        createEvent.send();
	}

    /**
     * 获取群信息
     * @param groupId 群唯一id
     * @return
     */
	public void reqGroupGetInfo(String groupId) {
        // An empty group id is silently ignored. Otherwise the "g" characters are removed and an
        // info request is sent.
        if (!TextUtils.isEmpty(groupId)) {
            IM_GroupInfoEvent getInfoEvent = new IM_GroupInfoEvent();
            getInfoEvent.groupId = groupId.replace("g","");
            getInfoEvent.send();
            le("reqGroupGetInfo="+getInfoEvent);

        }

	}

    /**
     * 群内 成员 退群操作
     * @return
     */
	public void leaveGroup(SixinGroup sixinGroup) {

	}
    /**
     * 群内 解散，群主 操作
     * @return
     */
	public void dismissGroup(SixinGroup sixinGroup) {

	}
    /**
     * 群内 踢出群成员操作
     * @return
     */

	public void kickoutGroupMember(SixinGroup sixinGroup, SixinContact sixinContact) {

	}
    /**
     * 群内 删除群成员操作
     * @return
     */
    public void delGroupMember(String groupId,SixinContact sixinContact) {
        // The group id has its "g" characters removed, and the member is identified by the
        // contact's user id.
        IM_GroupDelMemberEvent delMemberEvent = new IM_GroupDelMemberEvent();
        delMemberEvent.groupId=groupId.replace("g","");
        delMemberEvent.userId=sixinContact.getUserid();
        delMemberEvent.send();
    }

	public void reqGroupList() {
        
	}

    /**
     * 获取群内成员列表[i]
     * @param groupId 群唯一id
     * @return
     */
	public void reqGroupMemberList(String groupId) {
        // Sends a member-list request for the group id with its "g" characters removed, or logs
        // when the id is empty.
        if (!TextUtils.isEmpty(groupId)) {
            IM_GroupGetMembersEvent membersEvent = new IM_GroupGetMembersEvent();
            membersEvent.groupId = groupId.replace("g","");
            membersEvent.send();
            le("reqGroupMemberList="+membersEvent);
        }else{
            le("reqGroupMemberList:groupId不能为空");
        }
	}

    /**
     * 邀请用户加入到群组中
     *
     * @param userIdList 要加入群的用户的uid列表
     */
    public void reqGroupInviteUser2G(String groupId, List<String> userIdList) {
        // Nothing is sent unless the group id is non-empty and at least one user id is given.
        if (TextUtils.isEmpty(groupId)) {
            le("inviteUserToGroup--groupId null");
            return ;
        }
        if(userIdList==null||userIdList.size()<=0){
            le("inviteUserToGroup--userIdList="+userIdList);
            return ;
        }

        String toGropuId = groupId.replace("g", "");
        IM_GroupInvite2GEvent invite2GEvent = new IM_GroupInvite2GEvent(toGropuId,userIdList);
        invite2GEvent.send();
        le("inviteUserToGroup--invite2GEvent="+invite2GEvent);
    }

    public void reqGroupJoin(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            le("reqGroupJoin--groupId null");
            return ;
        }
        // The join request carries the group id without its "g" characters.
        String toGropuId = groupId.replace("g", "");
        IM_GroupJoinEvent joinEvent = new IM_GroupJoinEvent(toGropuId);
        joinEvent.send();
        le("reqGroupJoin--joinEvent="+joinEvent);
    }

	public void changeGroupowner(SixinGroup group, SixinContact user) {

	}

    /**
     * 播放语音
     * @param path 本地文件绝对路径
     * @param completionListener 播放监听
     * @return true 成功 false 文件路径异常
     */
    public boolean startPlayVoice(String path,final MediaPlayer.OnCompletionListener completionListener) {
        // The AudioManager is fetched once and reused by later calls.
        if( audioManager ==null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        // When a clip is still playing, its stored completion listener is fired by hand so its
        // caller learns it ended. The player is then released, and the null check below builds a
        // fresh one.
        if (mediaPlayer != null&&mediaPlayer.isPlaying()) {
            if (voiceCompletion!=null) {
                voiceCompletion.onCompletion(mediaPlayer);
                voiceCompletion = null;
            }
            stopPlayVoice();
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // An idle player is reset to its initial state before it receives a new data source.
            mediaPlayer.reset();
        }
        File file = new File(path);
        // A missing file or a directory returns false without starting playback.
        if (!file.exists() || !file.isFile()) {
            return false;
        }
        boolean flag=false;
        // SixinChatConfig.isUseSpeaker selects the output. Speaker uses normal mode, speakerphone
        // on and the ring stream, while earpiece uses in-call mode, speakerphone off and the
        // voice-call stream. The audio mode stays set after playback ends.
        if (SixinChatConfig.isUseSpeaker) {

            // Normal （普通）
            // setMode()：用于保存用户的音频操作方式，这个方式是一个持久性的选项，直到这个进程被杀死或者下次调用这个函数时生效。
            audioManager.setMode(AudioManager.MODE_NORMAL);
            // ‘setSpeakerphoneOn’这个函数主要是通过用户选择来设免提还是听筒
            audioManager.setSpeakerphoneOn(true);
            // 设置STREAM_RING以外放播放
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        }else{
            // 设置为听筒的
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            // STREAM_VOICE_CALL 通话音
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
        try {
            mediaPlayer.setDataSource(path);
            // Playback begins from the prepared listener, not right after the prepare call.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // 打开了一个媒体播放器，准备好播放
                    SL.i(TAG, "onPrepared完成--语音开始播放！");
                    mp.start();
                }
            });
            mediaPlayer.prepare();
            // The listener is stored so that a later startPlayVoice can fire it when it interrupts
            // this clip.
            if (completionListener!=null) {
                voiceCompletion = completionListener;
                mediaPlayer.setOnCompletionListener(completionListener);
            }
            // True only when the data source was set and prepare returned. Any exception is logged
            // and gives false.
            flag = true;
        }catch (Exception e){
            le("播放语音发生异常！！！");
            e.printStackTrace();
        }
        return flag;
    }
    /**
     * Completion listener of the clip currently playing. startPlayVoice clears it after firing it
     * by hand, and stopPlayVoice leaves it unchanged.
     */
    private MediaPlayer.OnCompletionListener voiceCompletion ;
    /**
     * 停止播放语音
     */
    public void stopPlayVoice() {
        // A released MediaPlayer cannot be reused, so the field is set to null and the next
        // startPlayVoice creates a new one.
        if (mediaPlayer != null) {
            SL.e(TAG, "停止语音播放！");
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer=null;
        }else{
            SL.i(TAG,"语音未播放，不需要停止");
        }
    }
    /**
     * 启动对讲功能
     *
     * @param sic        对讲对象
     * @param isRealtime 是否实时，如果是非实时，则在录音时生成一条本地消息，待录音完毕后发送出去。如果是实时，则不产生本地消息，待录音完成减而回调接口返回数据。
     * @param maxLength  最大长度，为0时代表不做长度限制。在实时模式下，无限长度模式下可能造成过大网络流量，需慎用
     * @return
     */
    public SixinMessage startTalk(SixinContact sic, boolean isRealtime, int maxLength) {
        return null;
	}

    private void sessionStateChanged() {
	}
    /**
     * 修改文字内容过滤
     * @param sixinMessage 消息包含的内容
     * @param isEnable 如果isEnable为true，表示过滤，为false，不过滤
     *
     */
	public void enableTextFilter(SixinMessage sixinMessage, boolean isEnable) {

	}

    /**
     * 断开与服务器的连接
     */
    public void disConnect() {
        // Reuses the sticky ConnectServerEvent when present, so its host and port are kept. Only
        // the flag changes, and the event is posted sticky again so subscribers and later
        // getStickyEvent calls see the disconnect.
        ConnectServerEvent connectServerEvent = EventBus.getDefault().getStickyEvent(ConnectServerEvent.class);
        if(connectServerEvent==null){
            connectServerEvent = new ConnectServerEvent(ConnectServerEvent.FLAG_DISCONNECT);
        }
        connectServerEvent.flag=ConnectServerEvent.FLAG_DISCONNECT;
        EventBus.getDefault().postSticky(connectServerEvent);
    }
    /**
     * 连接服务器
     */
    public void connect() {
        // No attempt is made while connected or logged in.
        if (isConnected) {
            // 已连接，返回错误
            le("connect操作停止..已连接!!");
            return;
        } else if (getLoginState()) {
            // 已登录，返回错误
            le("connect操作停止..登录状态!!");
            return;
        }else {
            // chooseServer does blocking socket I/O, which Android does not allow on the main
            // thread, so the lookup runs on the thread pool.
            ThreadPool.go(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 获取服务器地址
                        JSONObject info = chooseServer(
                                SixinChatConfig.IP_CHOOSESERVER,
                                SixinChatConfig.Port_CHOOSESERVER);

                        le("发起连接！！获取到选择服务器返回的数据" + info);

                        String state = null;
                        String errMsg = null;
                        // State and error text are read in their own try. If info is null, both
                        // stay null, and the host lookup below then throws into the outer catch,
                        // which only prints the stack trace.
                        try {
                            state = info.getString("state");
                            errMsg = info.getString("errMsg");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Only an explicit "fail" state aborts. The server's error text is then
                        // posted as an error event, and no connect event is sent.
                        if ("fail".equals(state)) {
                            // 选择服务器失败，返回错误
                            le("服务器故障："+errMsg);
                            IM_ServerErroMsgEvent msgEvent = new IM_ServerErroMsgEvent(errMsg);
                            EventBus.getDefault().post(msgEvent);
                            return;
                        }
                        ConnectServerEvent connectServerEvent = EventBus.getDefault().getStickyEvent(ConnectServerEvent.class);
                        if(connectServerEvent==null){
                            connectServerEvent = new ConnectServerEvent(ConnectServerEvent.FLAG_CONNECT);
                        }
                        // The chosen host and port are stored both in the static config and on the
                        // sticky event. The event is posted sticky with the connect flag for
                        // whatever handles the connection.
                        SixinChatConfig.IP = info.getString("host");
                        SixinChatConfig.Port = info.getInteger("port");
                        connectServerEvent.IP = info.getString("host");
                        connectServerEvent.Port = info.getInteger("port");
                        connectServerEvent.flag = ConnectServerEvent.FLAG_CONNECT;
                        EventBus.getDefault().postSticky(connectServerEvent);
                        le("发送自动连接通知！！connectServerEvent="+connectServerEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 获取服务器地址
     * @param ip 选择服务器IP
     * @param port 选择服务器端口
     * @throws IOException
     */
    private JSONObject chooseServer(String ip, int port)
            throws IOException {
        JSONObject info = null;
        // The socket is opened without a timeout, so this call and the read loop below block until
        // the server answers or closes.
        Socket socket = new Socket(ip, port);
        try {
            OutputStream output = socket.getOutputStream();
            Charset charset = Charset.forName("utf-8");
            // The request is a JSON object naming the operation and SixinChatConfig.appName,
            // terminated by a NUL byte, which the server uses to find the end of the message.
            String temp = String.format(
                    "{\"operation\": \"chooseServer\",\"appName\":\"%s\"}\0",
                    SixinChatConfig.appName);
            le("选择服务器命令:"+temp);
            byte[] msg = temp.getBytes(charset);
            output.write(msg);
            InputStream input = socket.getInputStream();
            // The reply length is unknown, so bytes are buffered in a list and copied into an
            // array once the terminator or end of stream is reached.
            ArrayList<Byte> buff = new ArrayList<Byte>();
            int b;
            while ((b = input.read()) != -1) {
                byte item = (byte) b;
                // The NUL terminator ends the reply and is not kept. Bytes after it are ignored.
                if (item == 0) {
                    // 数据以 '\0' 结束
                    break;
                }
                buff.add(item);
            }
            byte[] read = new byte[buff.size()];
            for (int i = 0; i < buff.size(); i++) {
                read[i] = buff.get(i);
            }
            // The collected bytes are decoded as UTF-8 and parsed as one JSON object, and the
            // finally block closes the socket whether parsing succeeds or not.
            info = JSONObject.parseObject(new String(read, "utf-8"));
        } finally {
            socket.close();
        }
        return info;
    }
}
