/*
 * Launch activity that asks for phone-state and storage permissions on API M and up, then starts
 * AppActivity and finishes itself. checkAndRequestPermission collects only the permissions not yet
 * granted; with none missing it goes straight to showActivity, otherwise it requests them with
 * code 1024 and the result callback continues. Whatever the user answers,
 * onRequestPermissionsResult calls showActivity, so a denial does not block the game. showActivity
 * depends on the static activity field set in onCreate.
 */
package com.ky.wzjddzz;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.jalbenor.AppActivity;

import java.util.ArrayList;
import java.util.List;

public class JudgeInternActivity extends Activity {
	public static JudgeInternActivity activity;

	@TargetApi(Build.VERSION_CODES.M)
	private void checkAndRequestPermission() {
		// With both granted the list stays empty and the game starts at once; with one missing, a
		// one-element array is requested.
		List<String> lackedPermission = new ArrayList<String>();
		if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (lackedPermission.size() == 0) {
			showActivity();
		}
		else {
			String[] requestPermissions = new String[lackedPermission.size()];
			lackedPermission.toArray(requestPermissions);
			// Must equal the code checked in onRequestPermissionsResult.
			final int PERMISSION_REQUEST_CODE = 1024;
			requestPermissions(requestPermissions, PERMISSION_REQUEST_CODE);
		}
	}

	private boolean hasAllPermissionsGranted(int[] grantResults) {
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	public static void showActivity() {
		Handler handler = new Handler();
		// Zero-delay post defers the start until the current callback returns; finish drops this
		// activity, so Back from the game does not return here.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(new Intent(activity, AppActivity.class));
				activity.finish();
			}
		}, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// Below M, permissions are granted at install, so no runtime request is made.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			checkAndRequestPermission();
		}
		else {
			showActivity();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		final int PERMISSION_REQUEST_CODE = 1024;
		if (requestCode == PERMISSION_REQUEST_CODE) {
			if (hasAllPermissionsGranted(grantResults)) {
				showActivity();
			}
			else {
				showActivity();
			}
		}
		else {
			showActivity();
		}
	}
}
