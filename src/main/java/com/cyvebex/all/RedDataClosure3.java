package com.cyvebex.all;

import android.app.AlertDialog;
import android.content.DialogInterface;

class RedDataClosure3 implements Runnable{

	@Override
	public void run() {
		AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(CyveBex.mActivity);
		dialogBuilder.setMessage(Language.promptContent);
		dialogBuilder.setTitle(Language.prompt);
		dialogBuilder.setPositiveButton(Language.helpUs, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			dialogBuilder.setNegativeButton(Language.closeAd, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					RedData.updateNativeTime("CloseCurrentDayAd");
				}
			});
			dialogBuilder.setCancelable(false);
			AlertDialog dialog=dialogBuilder.create();
			dialog.show();
	}
}
