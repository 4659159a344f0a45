/*
 * Lets a logged-in user view and change their avatar, nickname and sex, and log out. On create it
 * binds the views, disables the commit text, asks the server for the profile and builds the upload
 * listener. The server reply fills the form, caches the profile and updates the chat contact keyed
 * "0". Tapping the avatar leads through the camera or the album, then a square crop, then a save
 * to external storage and an upload whose returned URL goes into furl. furl and mySex are shared
 * between these steps, and onDestroy sends them to the server together with the nickname.
 */
package cn.pritera.sibufastshopping.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.pritera.sibufastshopping.R;
import cn.pritera.sibufastshopping.bean.FastEditImgurlSexEvent;
import cn.pritera.sibufastshopping.bean.FastQueryBuyInfoEvent;
import cn.pritera.sibufastshopping.context.SFManager;
import cn.pritera.sibufastshopping.diolog.ComfigDialog;
import cn.pritera.sibufastshopping.net.FastHttp;
import cn.pritera.sibufastshopping.uitl.LoginControl;
import cn.pritera.sibufastshopping.uitl.UploadFileTool;

import com.chat.utils.AppManager;
import com.chat.utils.ProgressDialogUtil;
import com.chat.utils.image.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import core.chat.api.SL;
import core.chat.api.SixinChatAPI;
import core.chat.api.message.SixinContact;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 修改用户资料界面
 */
public class MyNewsActivity extends XuchengyeActivity {
    // 拍照
    public static final int REQUEST_CODE_FROM_CAMERA = 100;
    // 本地相册
    public static final int REQUEST_CODE_FROM_ALBUM = 101;
    @InjectView(R.id.title_arrow)
    ImageView titleArrow;
    @InjectView(R.id.title_text)
    TextView titleText;
    @InjectView(R.id.title_disc)
    TextView titleDisc;
    @InjectView(R.id.title_cat)
    ImageView titleCat;
    @InjectView(R.id.ly_title_background)
    LinearLayout lyTitleBackground;
    @InjectView(R.id.mynews_iv_image)
    ImageView mynewsIvImage;
    @InjectView(R.id.mynews_ed_name)
    EditText mynewsEdName;
    @InjectView(R.id.mynews_rb_man)
    RadioButton mynewsRbMan;
    @InjectView(R.id.mynews_rb_laday)
    RadioButton mynewsRbLaday;
    @InjectView(R.id.mynews_rg_radiogroup)
    RadioGroup mynewsRgRadiogroup;
    @InjectView(R.id.mynews_buttom)
    TextView mynewsButtom;
    @InjectView(R.id.mynews_commit)
    TextView commit;
    //下载头像Url地址
    String furl;
    //上传服务器的Listerner回调
    UploadFileTool.UploadFileToolListener listener;
    //注销确认弹窗
    AlertDialog gpsDialog;
    //    注销标记，确认注销后为1
    int type = 0;
    //    自己的性别  1是男   其他为女
    String mySex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mynews);
        // inject must come after setContentView so the ids resolve in this layout. iniUI then
        // wires the listeners and disables commit before iniData starts the query whose reply
        // fills the form.
        ButterKnife.inject(this);
        iniUI();
        iniData();
        initTitle();
    }

    /**
     * Gives the commit text its enabled look (blue background, white text) and makes it clickable.
     * It runs on a name edit, a sex change and a successful avatar upload.
     */
    public void canClick() {
//        设置按钮可以点击
        commit.setClickable(true);
        commit.setBackgroundColor(getResources().getColor(R.color.blue));
        commit.setTextColor(getResources().getColor(R.color.white));
    }

    //    标题栏，设置他里面的内容
    private void initTitle() {
        // The right-hand title icon is hidden and the back arrow is shown; the arrow's click goes
        // to titleBarListen, which closes this screen.
        titleCat.setVisibility(View.GONE);
        titleArrow.setVisibility(View.VISIBLE);
        titleText.setText("修改个人信息");
        titleText.setTextColor(getResources().getColor(R.color.white));
        titleDisc.setText("您可以设置您的头像，昵称等等~");
        titleDisc.setTextColor(getResources().getColor(R.color.white));
        lyTitleBackground.setBackgroundColor(getResources().getColor(R.color.black));
    }

    //   注册快捷监听方式
    @OnClick({R.id.mynews_iv_image, R.id.mynews_buttom, R.id.mynews_commit})
    public void butonOclick(View view) {
        switch (view.getId()) {
            case R.id.mynews_iv_image:
                // A new dialog is built on every tap. Its photo, find and cancel views each
                // dismiss it after acting. Photo and find start an activity whose result returns
                // to onActivityResult with code 100 or 101.
                final ComfigDialog comfigDialog = new ComfigDialog(this, R.style.Translucent_NoTitle);
                comfigDialog.initBuyDialog(this);
//                拍照监听
                comfigDialog.photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No output Uri is given to the camera, so the result can come back with a
                        // data Uri or with only a bitmap in the extras; handle covers both cases.
                        Intent bt = new Intent("android.media.action.IMAGE_CAPTURE");
                        startActivityForResult(bt, REQUEST_CODE_FROM_CAMERA);
                        comfigDialog.dismiss();
                    }
                });
//                相册选取监听
                comfigDialog.find.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent photoIntent = new Intent(Intent.ACTION_PICK);
                        photoIntent.setType("image/*");
                        startActivityForResult(photoIntent, REQUEST_CODE_FROM_ALBUM); // 从相册中选取图片
                        comfigDialog.dismiss();
                    }
                });
//              取消监听
                comfigDialog.cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        comfigDialog.dismiss();
                    }
                });
                break;
            // The confirmation is kept in gpsDialog so that its own negative button can dismiss
            // it. The positive button sets type to 1 before clearing the session.
            case R.id.mynews_buttom:
//            注销登录并退出应用
                gpsDialog = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否注销？")
                        .setPositiveButton("注销", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        type = 1;
                                        // Local login (prefs and the sticky LoginEvent) is cleared
                                        // and chat is logged out before AppExit closes the activities.
                                        SFManager.getInstance().clearToken(MyNewsActivity.this);
// 登出
                                        SixinChatAPI.getInstance().logout();
                                        AppManager.getAppManager().AppExit(MyNewsActivity.this);
                                    }
                                }
                        ).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                gpsDialog.dismiss();
                            }
                        }

                        ).show();
                gpsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (type == 1) {
                        }
                    }
                });

                break;

        }
    }

    //    标题栏的点击事件以及图标焦点
    @OnClick({R.id.title_arrow, R.id.title_cat})
    public void titleBarListen(View view) {
        // Pressing the arrow finishes the activity, which leads to onDestroy and its profile
        // submission.
        switch (view.getId()) {
            case R.id.title_arrow:
                finish();
                break;
            //以下是点击红点的不同需求
            case R.id.dot:
                finish();
                break;
        }
    }

    // 数据初始化
    private void iniData() {
//        请求后台，获取用户信息
        FastHttp.getInstance().fastQueryBuyInfo(LoginControl.getUserBid(), LoginControl.getToken(), this);
        // One listener is created here and reused by every upload from saveImageAndUpLoad.
        // onSuccess stores the returned URL in furl, so the new avatar reaches the server only
        // later, in onDestroy.
        listener = new UploadFileTool.UploadFileToolListener() {
            // 单个上传成功
            @Override
            public void onSuccess(String fileUrl) {
                canClick();
                // 处理上传图片成功的逻辑
                ProgressDialogUtil.dismiss();
                furl = fileUrl;
                ImageLoader.getInstance().displayImage(furl, mynewsIvImage, ImageLoaderUtil.BigGoodLoaderOptions());

            }

            // 单个上传失败
            @Override
            public void onFailure(String failFilePath) {
                // On failure furl keeps its previous URL, so onDestroy submits the old avatar.
                ProgressDialogUtil.dismiss();
                Toast.makeText(MyNewsActivity.this, "保存头像失败！", Toast.LENGTH_SHORT).show();
            }

        };
    }

    //    初始化UI文件
    private void iniUI() {
        commit.setVisibility(View.GONE);
        // mySex is derived from the checked button id: mynews_rb_man gives "1" and any other gives
        // "0". When setUI checks a button and the state changes, this listener also runs.
        mynewsRgRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                canClick();
                if (group.getCheckedRadioButtonId() == R.id.mynews_rb_man) {
                    mySex = "1";
                } else {
                    mySex = "0";
                }
            }
        });
        mynewsEdName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit enables the commit text, including the setText that setUI performs on
                // load.
                canClick();
            }
        });
//        按钮不可点击
        commit.setClickable(false);
        // The commit text starts grey (black3 background, black2 text) and unclickable until
        // canClick runs.
        commit.setBackgroundColor(getResources().getColor(R.color.black3));
        commit.setTextColor(getResources().getColor(R.color.black2));
    }


    //    处理fastQueryBuyInfo回调事件
    public void onEventMainThread(FastQueryBuyInfoEvent events) {
        // A null response means the request failed, and only a toast is shown. Code "0" fills the
        // form, saves the profile under key "0" and copies the avatar URL, nickname and sex into
        // chat contact "0"; sex "1" maps to MEN and anything else maps to WOMEN. Any other code
        // shows the login dialog.
        closeLoadingDialog();
        Log.e(getClass().getName(), "   商品信息回调  " + events.QuickBaseResponse);
        if (events.QuickBaseResponse != null) {
            if (events.QuickBaseResponse.code.equals("0")) {
                setUI(events);
// 把用户信息添加到本地
                SFManager.getInstance().saveBean("0", events);
                SixinContact sixinContact = SixinChatAPI.getInstance().getSixinContact("0");
                sixinContact.setTouxiangUrl(events.QuickBaseResponse.imgUrl);
                sixinContact.setUsername(events.QuickBaseResponse.nickName);
                sixinContact.setSex(events.QuickBaseResponse.sex.equals("1") ? SixinContact.SEX.MEN.ordinal() : SixinContact.SEX.WOMEN.ordinal());

            } else {
                LoginControl.showLoginDialog(this);
            }
        } else {
            Toast.makeText(this, "连接失败", Toast.LENGTH_LONG).show();
        }
    }

    //    处理FastEditImgurlSexEvent回调函数
    public void onEventMainThread(FastEditImgurlSexEvent events) {

        Log.e(getClass().getName(), "   商品信息回调  " + events.QuickBaseResponse);
        if (events.QuickBaseResponse != null) {
            // Code "0" means the edit was stored, so the profile is queried again to refresh the
            // form and the caches; that query's handler closes the loading dialog. The failure
            // branches close the dialog here because no follow-up query is made.
            if (events.QuickBaseResponse.code.equals("0")) {
                FastHttp.getInstance().fastQueryBuyInfo(LoginControl.getUserBid(), LoginControl.getToken(), this);
                Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(this, "连接失败", Toast.LENGTH_LONG).show();
                closeLoadingDialog();
            }
        } else {
            Toast.makeText(this, "连接失败", Toast.LENGTH_LONG).show();
            closeLoadingDialog();
        }
    }

    //    设置界面场景
    public void setUI(FastQueryBuyInfoEvent events) {
        // furl and mySex are seeded from the server so that onDestroy resends the current values
        // when the user changes nothing else. An empty imgUrl ("") shows the built-in head
        // drawable instead of loading a URL.
        furl = events.QuickBaseResponse.imgUrl;
        mySex = events.QuickBaseResponse.sex;
        if (events.QuickBaseResponse != null) {
            if (events.QuickBaseResponse.imgUrl.equals("")) {
                mynewsIvImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_chat_send_userhead));
            } else {
                ImageLoader.getInstance().displayImage(events.QuickBaseResponse.imgUrl, mynewsIvImage, ImageLoaderUtil.BigGoodLoaderOptions());
            }
            mynewsEdName.setText(events.QuickBaseResponse.nickName);
            // Sex "1" checks the man button; any other value, such as "0", checks the lady button.
            if (events.QuickBaseResponse.sex.equals("1")) {
                mynewsRbMan.setChecked(true);
            } else {
                mynewsRbLaday.setChecked(true);
            }
        }
    }

    //    处理修改头像 --------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera (100) and album (101) results both pass through handle to a crop request with
        // code 11. When code 100 or 101 returns null data, for example after a cancelled pick,
        // nothing happens. The crop result carries the cropped bitmap in the "data" extra because
        // crop asks for return-data; a null bitmap only shows a toast. Any exception in the
        // code-11 branch, including one from null data, is caught and printed.
        super.onActivityResult(requestCode, resultCode, data);
        //处理拍照回调逻辑
        if (requestCode == REQUEST_CODE_FROM_CAMERA && data != null) {
            Uri uri = data.getData();
            SL.e("图片" + uri);
            //调用系统剪切功能剪切图片
            handle(uri, data);
        }
        //处理本地相册选取图片回调逻辑
        if (requestCode == REQUEST_CODE_FROM_ALBUM && data != null) {
            Uri uri = data.getData();
            SL.e("图片" + uri);
            //调用系统剪切功能剪切图片
            handle(uri, data);
        }
        // 处理调用系统返回的剪切后的图片的回调逻辑
        else if (requestCode == 11) {
            try {
                data.getExtras();
                Bitmap bmap = data.getParcelableExtra("data");
                if (bmap != null) {
                    saveImageAndUpLoad(bmap);
                    Toast.makeText(this, "正在保存头像", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "保存头像失败", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 处理剪切
     *
     * @param uri
     */

    public void handle(Uri uri, Intent data) {
        // A null Uri means the camera returned only a bitmap in the extras. The bitmap is written
        // to myFolder/name.jpg and the crop runs on that file's Uri. If saving fails, saveImage
        // returns null and the flow stops after its toast.
        if (uri == null) {
            // 调用相机返回结果 是因为多数相机都不支持调用本地存储
            // 调用相机后返回结果 的uri在intent的extra中
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            // 这里拿到bitmap后，将其转换为uri
            String url = saveImage(bitmap);
            if (url != null) {
                crop(Uri.fromFile(new File(url)));
            }
        } else {
            crop(uri);
        }
    }

    /**
     * 调用系统的裁切功能
     *
     * @param uri
     */
    private void crop(Uri uri) {
        WindowManager wm = this.getWindowManager();
        Display defaultDisplay = wm.getDefaultDisplay();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 发送裁剪信号 “crop”是调用系统裁剪的命令
        intent.putExtra("crop", "true");
        // 裁剪框宽高比
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 裁剪后的图片大小 宽高
        intent.putExtra("outputX", defaultDisplay.getWidth() / 5);
        intent.putExtra("outputY", defaultDisplay.getWidth() / 5);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        // Request code 11 is the value onActivityResult checks for the cropped result.
        startActivityForResult(intent, 11);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to myFolder/name.jpg on external storage, replacing
     * any earlier file there. It then hands the path to UploadFileTool together with the shared
     * listener.
     */
    private void saveImageAndUpLoad(Bitmap bmp) {
        // The dialog is dismissed by the upload listener (onSuccess or onFailure), or below when saving fails.
        ProgressDialogUtil.showProgress(this, "正在加载···");
        File appDir = new File(Environment.getExternalStorageDirectory(), "myFolder");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = "name.jpg";
        String newFilePath = appDir + "/" + fileName;
        File nomediaDir = new File(newFilePath);
        try {
            nomediaDir.createNewFile();
            FileOutputStream fos = new FileOutputStream(nomediaDir);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // The upload starts only after the stream is flushed and closed, so the file is
            // complete when it is read.
            UploadFileTool.uploadNormalFile(nomediaDir.getPath(), listener);

        } catch (IOException e) {
            e.printStackTrace();
            ProgressDialogUtil.dismiss();
            Toast.makeText(this, "保存头像失败！", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Uses the same folder and file name as saveImageAndUpLoad, so the later save of the cropped
     * image overwrites this camera copy. Returns the absolute path, or null after an IOException.
     */
    private String saveImage(Bitmap bmp) {

        File appDir = new File(Environment.getExternalStorageDirectory(), "myFolder");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = "name.jpg";
        String newFilePath = appDir + "/" + fileName;
        File file = new File(newFilePath);
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return file.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "保存头像失败！", Toast.LENGTH_SHORT).show();
            return null;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
//        退出时把昵称、头像和性别提交到服务器
        String nick = mynewsEdName.getText().toString();
        if (!TextUtils.isEmpty(nick)) {
            FastHttp.getInstance().fastEditImgurlSex(LoginControl.getUserBid(), furl, nick, mySex, LoginControl.getToken(), this);
        }

    }

    public static void jump(Context context) {
        // Without a login the user is sent to LoginActivity instead. Otherwise
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MyNewsActivity in the
        // task rather than stacking this screen on top of them.
        if (!LoginControl.isLogin()) {
            LoginActivity.jumpLoginActivity(context);
            return;
        }
        Intent intent = new Intent(context, MyNewsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

}
