/*
 * Toggles speech recognition from the ASR button. Starting builds a RecognizerTask, using Chinese
 * when languageIndex is 0 and English otherwise. The task is wired to recognizerHolder, run on a
 * new thread and signalled to start. Stopping signals shutdown and hands clean-up to
 * RecognizerJoinThread, which locks this same listener.
 */
package com.milerix;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.guanxu.technology.ls_drone.R;
import com.util.language.StringsFollowLanguage;

import edu.cmu.pocketsphinx.demo.RecognizerTask;
import edu.cmu.pocketsphinx.demo.RecognizerTask.Language;

class SpeechRecognizeClickListener implements View.OnClickListener {

  final gxSelectUFOActivity activity;

SpeechRecognizeClickListener(gxSelectUFOActivity activity) {
    this.activity = activity;
}
    @Override public synchronized void onClick(View v) {
        if (activity.recognizing) {
            // recognizing stays true until RecognizerJoinThread sees the thread end. A click in
            // that window signals shutdown again instead of starting a second recognizer.
            activity.recognizerTask.signalShutdown();
            new RecognizerJoinThread(this).start();
            activity.asrSwitch.setImageResource(R.drawable.asr_selector);
         } else {
             if (activity.languageIndex == 0) {
                 activity.recognizerTask = new RecognizerTask(Language.CHINESE);
             } else {
                 activity.recognizerTask = new RecognizerTask(Language.ENGLISH);
             }
             activity.recognizerTask.setListener(activity.recognizerHolder);
             activity.recognizerThread = new Thread(activity.recognizerTask);
             activity.recognizerThread.start();

             activity.recognizing = true;

             activity.recognizerTask.signalStart();

             activity.asrSwitch.setImageResource(R.drawable.asren);

             // The prompt is wrapped in yellow font markup, parsed by Html.fromHtml, and shown as
             // a long toast across the top, 100 px down.
             String prompt =
                 "<font color='#ffff00'>" +
                 StringsFollowLanguage.getString(R.string.asr_propmt) +
                 "</font>";
             Toast toast = Toast.makeText(activity, Html.fromHtml(prompt), Toast.LENGTH_LONG);
             toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 100);
             toast.show();
        }
    }
}
