package com.garvavia.probina;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ProbinaActivity extends UnityPlayerActivity {

    @Override public void onCreate (Bundle savedInstanceState) {
        Log.d("Probina", "start");
        super.onCreate(savedInstanceState);
        String path = "";
        Intent intent = getIntent();
        if (intent!= null&&intent.getScheme()!= null){
            if (intent.getScheme().equals("content")) {            	
            	Log.d("Probina", "content: "+path);
            	try {
                    // Copy the shared content into a local temp file so it can be opened by path
                    InputStream attachment = getContentResolver().openInputStream(getIntent().getData());
                    File root = new File(Environment.getExternalStorageDirectory()+"/temp/probina/");
                    root.mkdirs();
                    String full = root.getPath()+ "/temp.OrionXML";
					// Opening with append set to false overwrites the temp file, so each launch
					// replaces the previous copy.
					FileOutputStream fos = new FileOutputStream(full, false);
					BufferedReader rd = new BufferedReader(new InputStreamReader(attachment));
					// Both resources are closed when the block ends, including after a write
					// fails.
					try (fos; rd) {
						String line ="";
						while((line = rd.readLine()) != null) {
						     // readLine strips line terminators, so each line gets a newline back,
						     // and CRLF input ends up as LF.
						     fos.write((line + "\n").getBytes());
						    Log.v("Line", line);	
						}
					}

					// This is reached only if the copy finished, so a failed copy leaves path
					// empty.
					path = "file://"+full;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
                
            } else {
            	path = intent.getDataString();
            }
            if (path != null && !path .equalsIgnoreCase("")) {
            	Log.d("Probina", "opening: "+path);
                UnityPlayer.UnitySendMessage("ApplicationController", "BeginParsing", path);
            }
        } 
        if(path.equalsIgnoreCase("")){
        	 Log.d("Probina", "opening example");
        	UnityPlayer.UnitySendMessage("ApplicationController", "BeginParsing", "");
        }
    }
    
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Log.d("Probina", "Kill unity");
		// The back key ends the activity before the event is passed to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();
		}
	    return super.onKeyUp(keyCode, event);
	}
    
    @Override
    public void onBackPressed() {
    	Log.d("Probina", "Kill unity");
    	finish();
        super.onBackPressed();
    }
}
