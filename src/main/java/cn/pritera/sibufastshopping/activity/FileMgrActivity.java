/*
 * Hands a package file to the system installer. The installCatalog extra is taken as a file path
 * and sent in an ACTION_VIEW intent typed as an Android package archive, then the activity
 * finishes at once without showing anything. The completed extra is only logged.
 */
package cn.pritera.sibufastshopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;

public class FileMgrActivity extends Activity{

	private Intent intent;
	private String isCompleted;
	private File apk;
	private String apkUrl;
	private boolean binded = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Log.e("TAG", "---FileMgrActivity---");
		isCompleted = getIntent().getStringExtra("completed");
		apkUrl = getIntent().getStringExtra("installCatalog");
		
		Log.e("TAG", "---isCompleted---"+isCompleted);
		Log.e("TAG", "---apkUrl---"+apkUrl);
		
		apk = new File(apkUrl);
		intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setDataAndType(Uri.fromFile(apk),
				"application/vnd.android.package-archive");
		startActivity(intent);

		finish();
	}

	
}
