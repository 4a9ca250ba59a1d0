/*
 * Asks whether to save the current lineup, then finishes the host activity whichever button is
 * pressed. The caller must fill activity, players and lineupName before the dialog is built, since
 * onCreateDialog and both buttons read them.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dorvovex.shishiqiushi.bean.SelectPlayerInfo_Model;
import com.dorvovex.shishiqiushi.dao.SSQSDao;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class TeamSelectReturnFragment extends DialogFragment{
	public Activity activity;
	public ArrayList<SelectPlayerInfo_Model> players;
	public String lineupName;
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog dialog=new AlertDialog.Builder(activity)
		.setMessage("是否保存现有的阵容")
		.setPositiveButton("保存", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				SSQSDao ssqsDao = new SSQSDao(activity);
				// Any stored lineup with the same name is deleted first, so saving replaces it
				// rather than adding a second one.
				if (ssqsDao.hasLineup(lineupName)) ssqsDao.deleteLineup(lineupName);
				ssqsDao.saveLineup(lineupName, players);
				dismiss();
				activity.finish();
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dismiss();
				activity.finish();
			}
		}).create();
		return dialog;
	}
}
