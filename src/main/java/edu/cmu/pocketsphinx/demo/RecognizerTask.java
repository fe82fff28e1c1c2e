/*
 * Runs a speech decoding loop on its own thread, driven by a one-slot mailbox field, event, that
 * the signal methods set and notify under this object's lock. While idle, run waits for an event.
 * START launches an AudioRecorder thread that queues 1024-short buffers at 8000 Hz, and while
 * listening each pass takes one buffer, feeds the decoder and checks the partial hypothesis. STOP
 * halts recording, drains the queue, reports a final result or error to the listener and then
 * sends START again, so listening repeats until SHUTDOWN ends the loop.
 */
package edu.cmu.pocketsphinx.demo;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import edu.cmu.pocketsphinx.Config;
import edu.cmu.pocketsphinx.Decoder;
import edu.cmu.pocketsphinx.Hypothesis;
import edu.cmu.pocketsphinx.pocketsphinx;

import java.io.File;
import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Speech recognition task, which runs in a worker thread.
 * <p/>
 * This class implements speech recognition for this demo application. It takes
 * the form of a long-running task which accepts requests to start and stop
 * listening, and emits recognition results to a listener.
 * 
 */
public class RecognizerTask implements Runnable {

	/**
	 * 事件
	 */
	enum Event {
		/**
		 * 空事件
		 */
		NONE,
		/**
		 * 开始
		 */
		START,
		/**
		 * 停止
		 */
		STOP,
		/**
		 * 关闭
		 */
		SHUTDOWN
	};

	/**
	 * 状态
	 */
	enum State {
		/**
		 * 空闲
		 */
		IDLE,
		/**
		 * 监听
		 */
		LISTENING
	};

	/**
	 * Set together with recorder at START and cleared at both STOP and SHUTDOWN, so both are
	 * non-null only while LISTENING.
	 */
	Thread audioThread;
	// 监听器
	RecognizerListener listener;
	/**
	 * Started at most once per listening session, when the first nonempty partial hypothesis
	 * appears; cleared at STOP so the next session can start another.
	 */
	private Thread resultThread;
	// 语音识别器
	Decoder decoder;
	// 录音器
	AudioRecorder recorder;
	// 音频队列
	LinkedBlockingQueue<short[]> audioQueue;
	// 记录活动标记
	boolean active;
	// 事件
	Event event;
	/**
	 * Set at START and read by the two-second check on empty partial hypotheses.
	 */
	private Date startTime;

	/**
	 * 返回监听器对象
	 * 
	 * @return
	 */
	public RecognizerListener getListener() {
		return listener;
	}

	/**
	 * 设置监听器对象
	 * 
	 * @param listener
	 */
	public void setListener(RecognizerListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置记录活动标记
	 * 
	 * @param active
	 */
	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * 返回记录活动标记
	 * 
	 * @return
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * 识别任务构造器
	 * 
	 * @param language
	 */
	public RecognizerTask(Language language) {
		// 根目录
		File extDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), RecognitionLibLoader.MODEL_DIR_NAME);
		// Both model folders are built, and language selects one; any value other than ENGLISH,
		// including null, uses the Chinese folder.
		String model = new StringBuilder(extDir.getAbsolutePath()).append(File.separator).append(RecognitionLibLoader.ENGLISH_DIR).toString();
		String model_zh = new StringBuilder(extDir.getAbsolutePath()).append(File.separator).append(RecognitionLibLoader.CHINESE_DIR).toString();
		String lang;
		if (language == Language.CHINESE) {
			lang = model_zh;
		} else if (language == Language.ENGLISH) {
			lang = model;
		} else {
			lang = model_zh;
		}
		// The log file is set before the decoder is created, so decoder setup output also lands in
		// the model folder.
		pocketsphinx.setLogfile(new StringBuilder(extDir.getAbsolutePath()).append(File.separator).append("pocketsphinx.log").toString());
		Config config = new Config();
		config.setString("-hmm", lang);
		config.setString("-dict", new StringBuilder(lang).append(File.separator).append("asr.dic").toString());
		config.setString("-lm", new StringBuilder(lang).append(File.separator).append("asr.lm").toString());
		config.setString("-rawlogdir", extDir.getAbsolutePath());
		// Must equal the 8000 Hz rate that AudioRecorder records at; changing one without the
		// other makes the decoder misread the audio timing.
		config.setFloat("-samprate", 8000.0);
		config.setInt("-maxhmmpf", 2000);
		config.setInt("-maxwpf", 10);
		config.setInt("-pl_window", 2);
		config.setBoolean("-backtrace", true);
		config.setBoolean("-bestpath", false);

		decoder = new Decoder(config);
		recorder = null;
		audioQueue = new LinkedBlockingQueue<>();
		active = false;
		// Starting with NONE makes the first loop pass wait for a signal.
		event = Event.NONE;
	}

	@Override
	public void run() {
		State state = State.IDLE;
		boolean isDone = false;
		while (!isDone) {
			Event todo = Event.NONE;
			synchronized (this) {
				todo = event;
				// Waits only when idle with nothing pending. While LISTENING it never blocks here
				// and blocks on audioQueue.take instead, so events are seen only between buffers;
				// at 8000 Hz a 1024-short buffer covers 128 ms.
				if (state == State.IDLE && todo == Event.NONE) {
					try {
						Log.e(getClass().getName(), "waiting");
						wait();
						todo = event;
						Log.e(getClass().getName(), "got" + todo);
					} catch (InterruptedException e) {
						Log.e(getClass().getName(), "Interrupted waiting for mailbox, shutting down");
						todo = Event.SHUTDOWN;
					}
				}
				// Each event is consumed once. A second signal sent before this read replaces the
				// first, so only the latest one is seen; only a pending SHUTDOWN is never replaced.
				event = Event.NONE;
			}
			switch (todo) {
			case NONE:
				if (state == State.IDLE) {
					Log.e(getClass().getName(), "Received NONE in mailbox when IDLE, threading error?");
				}
				break;
			case START:
				if (state == State.IDLE) {
					Log.e(getClass().getName(), "START");
					// A fresh recorder and thread are needed on each START, because AudioRecorder
					// releases its AudioRecord when its run ends.
					recorder = new AudioRecorder(audioQueue, 1024);
					audioThread = new Thread(recorder);
					decoder.startUtt();
					audioThread.start();
					state = State.LISTENING;
					startTime = new Date();
				} else
					Log.e(getClass().getName(), "Received START in mailbox when LISTENING");
				break;
			case STOP:
				if (state != State.IDLE) {
					Log.e(getClass().getName(), "STOP");
					assert recorder != null;
					// The recorder checks the flag only between reads, so join can wait for one
					// more read to finish.
					recorder.requestStop();
					try {
						audioThread.join();
					} catch (InterruptedException e) {
						Log.e(getClass().getName(), "Interrupted waiting for audio thread, shutting down");
						isDone = true;
					}
					// Drains the buffers queued since the last take, so audio recorded up to the
					// stop is decoded before the utterance ends.
					for (short[] buf = audioQueue.poll(); buf != null; buf = audioQueue.poll()) {
						Log.e(getClass().getName(), "Reading " + buf.length + " samples from queue");
						decoder.processRaw(buf, buf.length, false, false);
					}
					decoder.endUtt();
					recorder = null;
					audioThread = null;
					// A null hypothesis is reported as onError(-1); otherwise the text goes to
					// onResult under the Bundle key "hyp".
					Hypothesis hyp = decoder.getHyp();
					if (listener != null) {
						if (hyp == null) {
							Log.e(getClass().getName(), "Recognition failure");
							listener.onError(-1);
						} else {
							Bundle b = new Bundle();
							Log.e(getClass().getName(), "Final hypothesis: " + hyp.getHypstr());
							b.putString("hyp", hyp.getHypstr());
							listener.onResult(b);
						}
					}

					state = State.IDLE;
				} else
					Log.e(getClass().getName(), "Received STOP in mailbox when IDLE");
				// Runs whether or not a session was active, setting START unless SHUTDOWN is
				// pending, so the next pass begins listening again without any outside call.
				signalStart();
				resultThread = null;
				break;
			case SHUTDOWN:
				// recorder is non-null only while listening, so an idle shutdown skips the stop
				// and join.
				if (recorder != null) {
					recorder.requestStop();
					assert audioThread != null;
					try {
						audioThread.join();
					} catch (InterruptedException e) {
					}
				}
				decoder.endUtt();
				recorder = null;
				audioThread = null;
				state = State.IDLE;
				isDone = true;
				break;
			}

			// Example: START at time t, then an empty partial hypothesis at t+2100 ms calls
			// signalStop. The next pass runs STOP, which reports the result and re-sends START. A
			// null hypothesis triggers neither branch.
			if (state == State.LISTENING) {
				assert recorder != null;
				try {
					short[] buf = audioQueue.take();
					decoder.processRaw(buf, buf.length, false, false);
					Hypothesis hyp = decoder.getHyp();
					if (hyp != null) {
						if (!hyp.getHypstr().equals("")) {
							// 监听线程
							if (resultThread == null) {
								resultThread = new ResultThread(this);
								resultThread.start();
							}
						} else {
							/**
							 * 如果当前时间距离开始时间相差两秒，则发停止
							 */
							if (new Date().getTime() - startTime.getTime() > 2000){
								signalStop();
							}
								
						}
					}
				} catch (InterruptedException e) {
					// An interrupt here only logs; the loop carries on in its current state.
					Log.e(getClass().getName(), "Interrupted in audioq.take");
				}
			}
		}
	}

	/**
	 * Calling notifyAll before setting event is harmless, because the waiting thread cannot resume
	 * until this lock is released. A pending SHUTDOWN is never replaced.
	 */
	public void signalStart() {
		Log.e(getClass().getName(), "signalling START");
		synchronized (this) {
			notifyAll();
			Log.e(getClass().getName(), "signalled START");
			if (event != Event.SHUTDOWN) event = Event.START;
		}
	}

	public void signalStop() {
		Log.e(getClass().getName(), "signalling STOP");
		synchronized (this) {
			notifyAll();
			Log.e(getClass().getName(), "signalled STOP");
			if (event != Event.SHUTDOWN) event = Event.STOP;
		}
	}

	/**
	 * SHUTDOWN overwrites whatever event is pending, so it cannot be lost to a later START or
	 * STOP.
	 */
	public void signalShutdown() {
		Log.e(getClass().getName(), "signalling SHUTDOWN");
		synchronized (this) {
			notifyAll();
			Log.e(getClass().getName(), "signalled SHUTDOWN");
			event = Event.SHUTDOWN;
		}
	}

	/**
	 * Task for reading audio data from the audio input and buffering it for the
	 * decoder task.
	 */
	class AudioRecorder implements Runnable {
		LinkedBlockingQueue<short[]> audioQueue;
		AudioRecord audioRecord;
		/**
		 * volatile so that a stop set from the task thread is seen by the recording thread.
		 */
		volatile boolean stopRequested;
		int bufferSize;

		/**
		 * Used only by the two shorter constructors; RecognizerTask passes 1024 instead.
		 */
		final static int DEFAULT_BUFFER_SIZE = 512;

		AudioRecorder() {
			setup(new LinkedBlockingQueue<short[]>(), DEFAULT_BUFFER_SIZE);
		}

		AudioRecorder(LinkedBlockingQueue<short[]> queue) {
			setup(queue, DEFAULT_BUFFER_SIZE);
		}

		AudioRecorder(LinkedBlockingQueue<short[]> queue, int bufferSize) {
			setup(queue, bufferSize);
		}

		/**
		 * Sets up the recorder with the given queue and buffer size.
		 * 
		 * @param queue
		 *            blocking queue on which to place buffers of audio data
		 * @param buffSize
		 *            size of buffer, in shorts, to allocate for audio data
		 */
		void setup(LinkedBlockingQueue<short[]> queue, int buffSize) {
			stopRequested = false;
			audioQueue = queue;
			bufferSize = buffSize;
			// Records 8000 Hz mono 16-bit PCM with an 8192-byte internal buffer, which holds 4096
			// samples or 512 ms of audio.
			audioRecord = new AudioRecord(
					MediaRecorder.AudioSource.DEFAULT,
					8000,
					AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT,
					8192);
		}
		
		public int getBufferSize() {
			return bufferSize;
		}

		/**
		 * A new size takes effect on the next readChunk, since each read allocates its own array.
		 */
		public void setBufferSize(int bufferSize) {
			this.bufferSize = bufferSize;
		}

		public LinkedBlockingQueue<short[]> getAudioQueue() {
			return audioQueue;
		}

		public void requestStop() {
			stopRequested = true;
		}

		@Override
		public void run() {
			audioRecord.startRecording();
			// Stops on request or when read returns zero or a negative error code; the AudioRecord
			// is then released, so each instance records only once.
			while (!stopRequested && readChunk() > 0)
				;
			audioRecord.stop();
			audioRecord.release();
		}

		int readChunk() {
			// A new array for each read is required because the queued array is handed to the
			// decoder thread, and reusing one would overwrite audio that is still queued.
			short[] buf = new short[bufferSize];
			int shortsRead;

			shortsRead = audioRecord.read(buf, 0, buf.length);
			if (shortsRead > 0)
				audioQueue.add(buf);
			return shortsRead;
		}
	}

	/**
	 * 语言枚举
	 */
	public enum Language {
		/**
		 * Only two languages exist; RecognizerTask maps anything other than ENGLISH to the Chinese
		 * model.
		 */
		ENGLISH, CHINESE;
	}
}
