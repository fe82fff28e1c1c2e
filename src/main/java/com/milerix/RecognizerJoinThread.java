/*
 * Waits on its own thread for the recognizer thread to end, then clears the recognizer references
 * and the recognizing flag. If interrupted, it prints the trace and leaves them set.
 */
package com.milerix;

class RecognizerJoinThread extends Thread {

  final SpeechRecognizeClickListener listener;

    RecognizerJoinThread(SpeechRecognizeClickListener listener) {
        this.listener = listener;
    }

  public void run() {
       try {
           listener.activity.recognizerThread.join();
           // Locks the listener, whose onClick is synchronized, so a click never sees these fields
           // half-cleared.
           synchronized (listener) {
               listener.activity.recognizerTask = null;
               listener.activity.recognizerThread = null;
               listener.activity.recognizing = false;
           }
       } catch (InterruptedException e) {
           e.printStackTrace();
       }
    }
}
