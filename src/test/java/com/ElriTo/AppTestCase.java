/*
 * Gives each test a fresh API server fed from dataFile and drives MainActivity under Robolectric
 * on a paused main looper. idle advances the looper, and waitFor polls while real background
 * threads finish. Other helpers hold AsyncTask work to re-create the activity mid-load, or swap
 * the server for one that answers a single path or none. The rest read views, rows and alerts.
 */
package com.ElriTo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import server.ApiServer;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app's screens from MainActivity against the API stand-in (stubs/server), started on
 * the port base_url names with the shipped data file.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	/**
	 * Created anew before each test and stopped after it. answerOnly and silentServer stop it
	 * early to take its port.
	 */
	protected ApiServer server;
	/** The controller of the activity startApp started, to pause, resume or re-create it. */
	protected ActivityController<MainActivity> controller;

	@Before
	public void startServer() throws Exception {
		server = ApiServer.start(ApiServer.DEFAULT_PORT, dataFile());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Subclasses override this to run against a different data file.
	 */
	protected Path dataFile() {
		return ApiServer.DEFAULT_DATA;
	}

	protected MainActivity startApp() {
		// setup drives the activity through create, start, resume and visible. idle then runs what
		// those steps posted to the main looper.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		return controller.get();
	}

	/** Re-creates the started MainActivity from its saved state, as a rotation does. */
	protected MainActivity recreate() {
		controller.recreate();
		idle();
		return controller.get();
	}

	/**
	 * Clicks the view that starts a load and re-creates the activity before the load's
	 * background work has run; then the work of both screens runs. Gives the new activity.
	 */
	protected MainActivity recreateWhileLoading(View start) {
		List<Runnable> held = new ArrayList<Runnable>();
		// While the executor is overridden, each AsyncTask's background work goes into held
		// instead of running, so the old activity's load is still pending when recreate runs.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		try {
			start.performClick();
			waitFor("the load's background work", () -> !held.isEmpty());
			recreate();
		} finally {
			// Restored in finally, so later tasks run normally even when the click or the wait
			// throws.
			ShadowPausedAsyncTask.overrideExecutor(null);
		}
		// Runs the held work of both activities on this thread in submission order. idle then
		// delivers their results on the main looper.
		for (Runnable work : new ArrayList<Runnable>(held)) {
			work.run();
		}
		idle();
		return controller.get();
	}

	/**
	 * recreateWhileLoading, with the load's path answered by an error, which both screens get
	 * before this returns.
	 */
	protected MainActivity recreateWhileLoadingAnError(String path, View start) throws IOException {
		// The error answer is in place before the click and stays up until the held loads have
		// run, so both loads read it.
		HttpServer failing = answerOnly(path, "{\"error\":\"busy\"}");
		try {
			return recreateWhileLoading(start);
		} finally {
			failing.stop(0);
		}
	}

	/** Stops the stand-in and answers on its port only the path, with the JSON; others get 404. */
	protected HttpServer answerOnly(String path, String json) throws IOException {
		server.stop();
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
				ApiServer.DEFAULT_PORT), 0);
		// The context matches this path and every path below it. The length header equals the body
		// size, and closing the stream ends the exchange.
		http.createContext(path, ex -> {
			byte[] body = json.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		});
		http.start();
		return http;
	}

	/** Stops the stand-in and takes its port without ever answering, so requests time out. */
	protected ServerSocket silentServer() throws IOException {
		server.stop();
		// Nothing ever calls accept, yet connections queue in the backlog of 50. The app's connect
		// succeeds and its read waits until JSONfunctions times out. The caller must close the
		// socket.
		return new ServerSocket(ApiServer.DEFAULT_PORT, 50, InetAddress.getLoopbackAddress());
	}

	/** Runs the main looper until the condition holds, letting the app's background work end. */
	protected static void waitFor(String what, BooleanSupplier condition) {
		// 40 s of real time is enough for a request held by a silent server to reach the 15 s
		// timeouts of JSONfunctions.
		long realEnd = System.currentTimeMillis() + 40000;
		while (true) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > realEnd) {
				throw new AssertionError("timed out waiting for " + what);
			}
			try {
				// The pause gives the app's real background threads time to run between idles.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected static void idle() {
		// Runs every task due on the paused main looper, including tasks that those tasks post.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void setOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes ConnectionDetector.networkStatus report offline.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	@SuppressWarnings("unchecked")
	protected static <T extends Fragment> T fragmentIn(Activity activity, int containerId) {
		return (T) activity.getFragmentManager().findFragmentById(containerId);
	}

	/** Waits for the screen the container shows to be of the given class. */
	protected static <T extends Fragment> T waitForFragment(Activity activity, int containerId,
			Class<T> type) {
		// A non-null view means the fragment's onCreateView has run, not just that the fragment
		// was added.
		waitFor(type.getSimpleName(), () -> type.isInstance(fragmentIn(activity, containerId))
				&& fragmentIn(activity, containerId).getView() != null);
		return type.cast(fragmentIn(activity, containerId));
	}

	/** Waits for the list to have an adapter with rows, and lays its rows out. */
	protected static ListView waitForRows(Activity activity, int listId) {
		waitFor("rows of a list", () -> {
			ListView list = (ListView) activity.findViewById(listId);
			return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
		});
		ListView list = (ListView) activity.findViewById(listId);
		// An exact size of 480 by 4000 pixels makes the list create and lay out its child rows,
		// which it skips while it has no size.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list;
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static void setText(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** The error an EditText shows, or null. */
	protected static String error(Activity activity, int id) {
		CharSequence error = ((EditText) activity.findViewById(id)).getError();
		return error == null ? null : error.toString();
	}

	/** The text of every TextView under the view, in order. */
	protected static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		}
		// Adapter views are not walked; read their rows with rowTexts.
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				out.addAll(texts(group.getChildAt(i)));
			}
		}
		return out;
	}

	/** The names a list of rows shows, through its adapter's row views. */
	protected static List<String> rowTexts(ListView list, int textId) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh from the adapter with no recycled view, so rows outside the
			// laid-out area are included too.
			View row = list.getAdapter().getView(i, null, list);
			out.add(((TextView) row.findViewById(textId)).getText().toString());
		}
		return out;
	}

	/** Waits for an alert dialog, other than a progress dialog, that shows, and gives its message. */
	protected static String waitForAlert() {
		// ProgressDialog extends AlertDialog, so the loading spinner is excluded. isShowing skips
		// a dialog that was already dismissed.
		waitFor("an alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return shadowOf(dialog).getMessage().toString();
	}
}
