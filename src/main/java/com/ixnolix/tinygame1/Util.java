/*
 * Keeps the game last picked in the grid in a static field shared across the app, plus a
 * per-instance full-screen dialog showing a game name. showDialog builds and shows the dialog only
 * while dialogShown is 0, and offDialog clears the flag and dismisses it.
 */
package com.ixnolix.tinygame1;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.TextView;

public class Util {
    Dialog dialog;
    Context context;
    /**
     * Set to 1 by showDialog, so a second call doesn't stack another dialog.
     */
    int dialogShown=0;
    public static PlayG playGame;

    public static PlayG getPlayGame() {
        return playGame;
    }

    public static void setPlayGame(PlayG playGame) {
        Util.playGame = playGame;
    }



    public Util(Context context){
        this.context=context;
    }

    void showDialog(String name){
        if(dialogShown==0) {
            dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            TextView tv=dialog.findViewById(R.id.name);
            Typeface face=Typeface.createFromAsset(context.getAssets(), "zorque.ttf");
            TextView gamename=dialog.findViewById(R.id.gamename);
            gamename.setText(name);
            tv.setTypeface(face);
            gamename.setTypeface(face);
            dialog.show();
            dialogShown=1;
        }
    }

    /**
     * Needs showDialog to have run on this instance first, since dialog is assigned only there.
     */
    void offDialog(){
        dialogShown=0;

        dialog.dismiss();
    }
}
