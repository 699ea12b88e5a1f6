/*
 * Login screen that checks a username and password against the servers in XUtilits.itemList one at
 * a time, then saves a playlist record to the panel and relaunches into the configured next
 * activity. A second route shows a QR code that points to the panel's add page for a random
 * six-character tag stored under "QRTAG". A background thread polls the panel about every 15
 * seconds for credentials entered against that tag. Once found, they fill the same input fields,
 * the tag is deleted and the same server chain runs. serverIndex and askPlaylistName are shared
 * across these asynchronous callbacks and decide which server is tried and whether a name is asked
 * for.
 */
package com.renvavo.ibo4k.login.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvavo.ibo4k._PanelURL;
import com.renvavo.ibo4k.sport.utilis.ImageLoader;
import com.renvavo.ibo4k.task.CheckAsyncTask;
import com.renvavo.ibo4k.task.SaveAsyncTask;
import com.renvavo.ibo4k.twake.XUtilits;

import iptv.smarters.youtivi.branding.BrandingHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;

import org.json.JSONObject;

/**
 * Implementing CheckAsyncTask.OnTaskCompleted lets each server check report back into
 * onTaskCompleted, which either moves the chain on or finishes it.
 */
public class login extends Activity implements CheckAsyncTask.OnTaskCompleted {

    /**
     * Position in XUtilits.itemList of the server being tried. It is set back to 0 when the list
     * is exhausted and when a save reply arrives, so the next attempt starts at the first server.
     */
    public int serverIndex =0;
    public Button loginbtn , mLoginQR;
    public RelativeLayout mLoading , baselayout;
    public EditText usernameInput , passwordInput;
    public TextView mSubtext,mVersion ,mMain_titial_one,mMain_titial_tow;
    public ImageView mPassshow;

    /**
     * Set to true by the Sign in button so a playlist-name dialog is shown after a successful
     * check. Set to false by the QR button, whose route saves with the fixed name "ran".
     */
    public boolean askPlaylistName = false ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout and every view below are resolved through XUtilits.getIDS with a type
        // constant rather than referenced directly.
        setContentView(XUtilits.getIDS(ids.layout_login,login.this,XUtilits.type_layout));

        BrandingHelper.applyLogin(this);
        BrandingHelper.scheduleDelayed(this, 3);

        // installID must run before run(), because run() sets texts and listeners on these views.
        // saveTAG then stores a fresh QRTAG for this launch.
        installID();
        run();
        saveTAG();
    }

    public void installID(){
        usernameInput = findViewById(XUtilits.getIDS(ids.id_login_ed_username,this,XUtilits.type_ids));
        passwordInput = findViewById(XUtilits.getIDS(ids.id_login_ed_password,this,XUtilits.type_ids));
        loginbtn = findViewById(XUtilits.getIDS(ids.id_login_btn_login,this,XUtilits.type_ids));
        mLoading = findViewById(XUtilits.getIDS(ids.id_login_loading,this,XUtilits.type_ids));
        mPassshow = findViewById(XUtilits.getIDS(ids.id_login_passshow,this,XUtilits.type_ids));
        mSubtext = findViewById(XUtilits.getIDS(ids.id_login_subtext,this,XUtilits.type_ids));
        mVersion = findViewById(XUtilits.getIDS(ids.id_login_version,this,XUtilits.type_ids));
        baselayout = findViewById(XUtilits.getIDS(ids.id_baselayout,this,XUtilits.type_ids));
        mMain_titial_one = findViewById(XUtilits.getIDS(ids.id_main_tital_one,this,XUtilits.type_ids));
        mMain_titial_tow = findViewById(XUtilits.getIDS(ids.id_main_tital_tow,this,XUtilits.type_ids));
        mLoginQR = findViewById(XUtilits.getIDS(ids.id_login_qr_button,this,XUtilits.type_ids));
    }

    /**
     * Asks the panel for the credentials stored under the current QRTAG with the "?get" suffix. On
     * status "success" it fills the given fields and calls deleteTAG, which starts the login
     * chain. Any failure only hides the loading overlay, and the dialog's thread keeps polling.
     */
    public void getqrdata(EditText mname , EditText mpass ,Dialog dialog, Button mLogbutton) {
        String tag = XUtilits.getData(login.this,"QRTAG");
        new SaveAsyncTask(_PanelURL.PanelURL() + "playlist/add.php/"+tag+"?get", new SaveAsyncTask.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(String result) {
                try {

                    // The data object is read before status is compared, so a reply without "data"
                    // goes to the catch block whatever its status says.
                    JSONObject json = new JSONObject(result);
                    String status = json.getString("status");
                    JSONObject jsonObject = json.getJSONObject("data");
                    String username = jsonObject.getString("username");
                    String password = jsonObject.getString("password");


                    if (status.equals("success")) {
                        mname.setText(username);
                        mpass.setText(password);
                        deleteTAG(mLogbutton,dialog);
                    }

                } catch (Exception e) {
                    mLoading.setVisibility(View.GONE);
                }
            }
        }).execute();
    }

    /**
     * Each opening regenerates the tag, so the QR image and the later get and delete calls all use
     * the new value.
     */
    public void loginqrdialog(EditText mname , EditText mpass, Button mbutton){
        saveTAG();
        // One-element arrays let the lambdas change these values. progress is written by the
        // worker thread and by the runnables posted to the main thread.
        int[] progress = {0};
        boolean[] isRunning = {true};
        Handler handler = new Handler();
        Dialog dialog = new Dialog(login.this);
        View dialogView = LayoutInflater.from(login.this).inflate(XUtilits.getIDS(ids.layout_name_qr_dialog, this, XUtilits.type_layout), null);
        dialog.setContentView(dialogView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        Button mexit = dialogView.findViewById(XUtilits.getIDS(ids.id_login_qr_dialogexit,this,XUtilits.type_ids));
        ImageView mQRcode = dialogView.findViewById(XUtilits.getIDS(ids.id_login_or_myqr,this,XUtilits.type_ids));
        ProgressBar customProgress = dialogView.findViewById(XUtilits.getIDS(ids.id_login_qr_customProgress,this,XUtilits.type_ids));
        TextView mprogresstext = dialogView.findViewById(XUtilits.getIDS(ids.id_login_qr_progresstext,this,XUtilits.type_ids));



        mQRcode.setTag(getQRlink());
        new ImageLoader(this, mQRcode).execute(getQRlink());

        customProgress.setMax(100);
        customProgress.setProgress(0);



        // Advances the progress bar; at 100% the panel is polled for the scanned credentials
        Thread thread = new Thread(() -> {

            // Each step sleeps 150 ms, so 100 steps take about 15 s per poll. When the step
            // reaching 100 is posted, the sleep gives the post time to reset progress to 0, so the
            // loop check sees 0 and starts a new cycle. This repeats until isRunning turns false.
            while (progress[0] < 100 && isRunning[0]) {
                progress[0]++;

                handler.post(() -> {
                    customProgress.setProgress(progress[0]);
                    mprogresstext.setText(progress[0] + "%");
                    Log.d("progress" , "loginqrdialog: "+progress[0]);
                    // Reaching 100 fires exactly one poll of the panel, and the reset to 0
                    // restarts the bar.
                    if (progress[0] == 100) {
                        getqrdata(mname,mpass,dialog,mbutton);
                        progress[0]=0;
                    }
                });

                // An interruption is only logged, and the loop carries on.
                try {
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

        thread.start();

        mexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        // Both the exit button and deleteTAG dismiss the dialog, and this stops the worker at its
        // next loop check.
        dialog.setOnDismissListener(dialogInterface -> {
            isRunning[0] = false;
        });

        dialog.show();
    }

    /**
     * Builds the image URL from the panel setting "qr_url", falling back to a public QR service,
     * with a 200x200 size. The data parameter is the panel add page for the tag. For example, tag
     * AB12CD gives data = PanelURL + "playlist/add.php/AB12CD".
     */
    public String getQRlink(){
        String tag = XUtilits.getData(login.this,"QRTAG");
        String url = _PanelURL.PanelURL() + "playlist/add.php/"+tag;
        return  _PanelURL.setting("qr_url", "https://api.qrserver.com/v1/create-qr-code/") + "?size=200x200&data="+url;
    }

    /**
     * Overwrites the stored QRTAG, so a QR code shown before this call no longer matches what
     * getqrdata and deleteTAG send.
     */
    public void saveTAG(){
        XUtilits.saveData(this,"QRTAG",genaratetag());
    }

    /**
     * Picks six characters uniformly from 36 symbols using SecureRandom, which gives 36^6 =
     * 2,176,782,336 possible tags.
     */
    public String genaratetag(){
        final String TAG_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 6; i++) {
            sb.append(TAG_CHARS.charAt(random.nextInt(TAG_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Reads "mac_address" from the private "PREF" preferences. The fallback text is both displayed
     * and sent, URL-encoded, when no address is stored.
     */
    public String getmac(){
        SharedPreferences sharedPreferences = getSharedPreferences("PREF", Context.MODE_PRIVATE);
        return sharedPreferences.getString("mac_address", "no mac find");
    }

    /**
     * Applies the branding texts from _PanelURL, using blank titles and default hints or labels
     * where a value is empty. It then wires the password toggle, Sign in and QR buttons.
     */
    public void run(){
        if (!_PanelURL.main_tital_1.isEmpty()) {
            mMain_titial_one.setText(_PanelURL.main_tital_1);
        }else {
            mMain_titial_one.setText("");
        }

        if (!_PanelURL.main_tital_2.isEmpty()) {
            mMain_titial_tow.setText(_PanelURL.main_tital_2);
        }else {
            mMain_titial_tow.setText("");
        }

        if (!_PanelURL.subtitalText.isEmpty()) {
            mSubtext.setText(_PanelURL.subtitalText);
        }else {
            mSubtext.setText("");
        }
        mVersion.setText("Device Mac: "+getmac());
        if (!_PanelURL.usernameText.isEmpty()) {
            usernameInput.setHint(_PanelURL.usernameText);
        }else {
            usernameInput.setHint("username");
        }

        if (!_PanelURL.passwordText.isEmpty()) {
            passwordInput.setHint(_PanelURL.passwordText);
        }else {
            passwordInput.setHint("password");
        }

        if (!_PanelURL.signtext.isEmpty()) {
            loginbtn.setText(_PanelURL.signtext);
        }else {
            loginbtn.setText("Sign in");
        }

        mPassshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check the input type and toggle it between password and text
                if ((passwordInput.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    mPassshow.setImageResource(XUtilits.getIDS(ids.drawable_login_eye_on,login.this,XUtilits.type_drawable)); // Set the eye icon when visible
                } else {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mPassshow.setImageResource(XUtilits.getIDS(ids.drawable_login_eye_off,login.this,XUtilits.type_drawable)); // Set the eye-off icon when hidden
                }
            }
        });

        loginbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both fields must be non-empty. The chain starts from the current serverIndex.
                if (usernameInput.getText().length()>0 && passwordInput.getText().length()>0){
                    askPlaylistName = true ;
                    Taskrun();
                }else {
                    Toast.makeText(login.this, "Plese Enter Username and Password", Toast.LENGTH_SHORT).show();
                }

            }
        });
        mLoginQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The QR route fills the same fields that Taskrun later reads, so deleteTAG can
                // start the check without further input.
                askPlaylistName = false ;
                loginqrdialog(usernameInput,passwordInput,loginbtn);

            }
        });
    }

    @Override
    public void onTaskCompleted(Boolean isValid) throws UnsupportedEncodingException {
        if (!isValid) {
            // If this server rejects the login, try the next one
            serverIndex++;
            Taskrun();
        } else {
            String outmac = URLEncoder.encode(getmac(), "UTF-8");
            // serverIndex must still point at the accepting server here, so nothing may change it
            // between the check and this read.
            String outuuid = URLEncoder.encode(XUtilits.itemList.get(serverIndex).getUuid(), "UTF-8");
            String username = URLEncoder.encode(usernameInput.getText().toString(), "UTF-8");
            String password = URLEncoder.encode(passwordInput.getText().toString(), "UTF-8");

            if (askPlaylistName) {
                playlistnamecode(outmac, outuuid , username , password);
            }
            else {
                uploadplaylist(outmac, outuuid, "ran" , username , password);
            }
        }
    }

    /**
     * Shows the name dialog for a Sign in login. OK saves with the typed name, or "ran" if the box
     * is empty. No only closes the dialog and hides the overlay without saving.
     */
    public void playlistnamecode(String outmac, String outuuid  , String inusername , String inpassword ) {

        Dialog dialog = new Dialog(login.this);
        View dialogView = LayoutInflater.from(login.this).inflate(XUtilits.getIDS(ids.layout_name_dialog, this, XUtilits.type_layout), null);
        dialog.setContentView(dialogView);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        EditText editText = dialogView.findViewById(XUtilits.getIDS(ids.id_dialog_ed_text,this,XUtilits.type_ids));
        Button okButton = dialogView.findViewById(XUtilits.getIDS(ids.id_dialog_dialogButtonOK,this,XUtilits.type_ids));
        Button noButton = dialogView.findViewById(XUtilits.getIDS(ids.id_dialog_dialogButtonNO,this,XUtilits.type_ids));

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String outname ;

                if (editText.getText().toString().length() > 0) {

                    try {
                        // Encodes the name for the query string, so "My List" becomes "My+List".
                        outname = URLEncoder.encode(editText.getText().toString(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }
                }
                else {

                    try {
                        outname = URLEncoder.encode("ran", "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }

                }
                uploadplaylist(outmac, outuuid , outname  , inusername , inpassword);
                dialog.dismiss();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mLoading.setVisibility(View.GONE);
            }
        });
        dialog.show();
    }

    /**
     * Expects every argument to be URL-encoded already. Any JSON reply holding both "status" and
     * "message" is handled the same way: the overlay is hidden, serverIndex is reset, the message
     * is shown and the app relaunches into nextactivity. A non-JSON reply or a missing key shows
     * "Playlist not saved" and stays on this screen.
     */
    public void uploadplaylist(String macadd , String uuid , String name , String username , String password ){
        // The logged URL leaves out the pword parameter.
        Log.d("uploadplaylist", _PanelURL.PanelURL() + "save_playlist.php?mac=" + macadd + "&uuid=" + uuid + "&name=" + name + "&uname=" + username);
        new SaveAsyncTask(_PanelURL.PanelURL() + "save_playlist.php?mac=" + macadd + "&uuid=" + uuid + "&name=" + name  + "&uname=" + username + "&pword=" + password, new SaveAsyncTask.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(String result) {
                try {

                    JSONObject json = new JSONObject(result);
                    json.getString("status");
                    String message = json.getString("message");

                    mLoading.setVisibility(View.GONE);
                    serverIndex = 0;
                    Toast.makeText(login.this, message, Toast.LENGTH_SHORT).show();

                    restartApp(login.this, _PanelURL.nextactivity);


                } catch (Exception e) {
                    mLoading.setVisibility(View.GONE);
                    serverIndex = 0;
                    Toast.makeText(login.this, "Playlist not saved", Toast.LENGTH_SHORT).show();
                }
            }
        }).execute();
    }

    /**
     * Loads the activity by its fully qualified class name and starts it in a new task with the
     * back stack cleared, then finishes this screen. An unknown name only prints the stack trace
     * and stays here.
     */
    public void restartApp(Context context, String activityName) {
        try {
            Class<?> activityClass = Class.forName(activityName);
            Intent intent = new Intent(context, activityClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);

            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();

        }
    }

    /**
     * Shows the overlay, then checks the current server or ends the chain. For example, with three
     * servers that all reject, indexes 0, 1 and 2 are tried in turn. At index 3 the error toast
     * appears and serverIndex goes back to 0.
     */
    public void Taskrun(){
        mLoading.setVisibility(View.VISIBLE);
        if (serverIndex < XUtilits.itemList.size()) {
            String userNINPUT = usernameInput.getText().toString();
            String PassNINPUT = passwordInput.getText().toString();
            // Reads the credentials fresh from the fields, encodes them with Uri.encode and
            // appends them to the server base URL plus "/player_api.php".
            String url = XUtilits.itemList.get(serverIndex).getUrl()+"/player_api.php?username="+Uri.encode(userNINPUT)+"&password="+Uri.encode(PassNINPUT);
            Log.d("status" , XUtilits.itemList.get(serverIndex).getUrl()+" ______ "+XUtilits.itemList.get(serverIndex).getUuid());
            // If there are more APIs to process, continue the chain
            CheckAsyncTask task = new CheckAsyncTask(url, this);
            task.execute();
        }else {
            Toast.makeText(this, "Invalid username/password or account has expired.", Toast.LENGTH_SHORT).show();
            mLoading.setVisibility(View.GONE);
            serverIndex=0;
        }
    }

    /**
     * Asks the panel to remove the tag with the "?delete" suffix. The reply body is only logged.
     * Dismissing the dialog stops polling before the login chain starts.
     */
    public void deleteTAG(Button loginbtn , Dialog dialog){
        String tag = XUtilits.getData(this,"QRTAG");
        new SaveAsyncTask(_PanelURL.PanelURL() + "playlist/add.php/"+tag+"?delete", new SaveAsyncTask.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(String result) {
                try {

                    Log.d("deleted_status", result);
                    dialog.dismiss();

                    // Taskrun checks the credentials that getqrdata has just placed in the input
                    // fields.
                    Taskrun();

                } catch (Exception e) {
                    dialog.dismiss();
                    mLoading.setVisibility(View.GONE);
                }
            }
        }).execute();
    }

}
