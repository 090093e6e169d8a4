/*
 * Fragment with one button that starts two background tasks: a zip export of launcher icons and
 * AsyncTaskIconRequestSQL. The zip task forwards its lifecycle events through TaskCallbacks, which
 * the hosting activity implements. mCallbacks is set in onAttach and cleared in onDetach, and each
 * forwarding method checks it for null, so events fired while the fragment is detached are
 * dropped. The fragment instance is retained across configuration changes.
 */
package com.synelio.stockui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.synelio.stockui.R;
import com.synelio.stockui.ThemeApp;
import com.synelio.stockui.util.AsyncTaskIconRequestSQL;
import com.google.analytics.tracking.android.MapBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class RequestIconsFrag extends Fragment {
	private static final String TAG = "RequestIconsFrag";

	/**
	 * The host activity cast in onAttach. An activity that does not implement TaskCallbacks makes
	 * that cast throw a ClassCastException.
	 */
	private TaskCallbacks mCallbacks;

	public Button button;

	private AsyncTaskIconRequest aTask;
	private AsyncTaskIconRequestSQL aTaskSQL;

	/**
	 * Builds BigDX/<current millis>/<device model>.zip holding one PNG per launcher activity plus
	 * a manifest.txt, and returns the zip file, or null when writing it failed.
	 */
	public class AsyncTaskIconRequest extends AsyncTask<Void, Integer, File> {

		/**
		 * Must be set with updateActivity before execute, because doInBackground takes the
		 * PackageManager from it.
		 */
		private Activity mContext;


		@Override
		protected void onPreExecute() {
			if (mCallbacks != null) {
				mCallbacks.onPreExecute();
			}
		}

		public void updateActivity(Activity c) {
			mContext = c;
		}

		@Override
		protected File doInBackground(Void... voids) {

			File mRoot = new File(Environment.getExternalStorageDirectory(), "BigDX");
			if (!mRoot.exists()) {
				mRoot.mkdirs();
			}

			// A folder named after the current millisecond keeps each request apart from earlier
			// ones.
			File tmpDir = new File(mRoot, String.format("%s", System.currentTimeMillis()));
			tmpDir.mkdirs();

			// The model name is lowercased and its spaces are replaced, so "Model X 2" gives
			// "model_x_2.zip".
			File zipFile = new File(tmpDir,
					String.format("%s.zip", Build.MODEL.toLowerCase().
							replaceAll(" ", "_")));

			// Activities in this list are only logged and get neither a PNG entry nor a manifest
			// block.
			ArrayList<String> currentActivities = ThemeApp.getCurrentActivities();

			PackageManager pm = mContext.getPackageManager();

			Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
			List<ResolveInfo> resolveList = pm.queryIntentActivities(i, 0);

			// With no launcher activities, no zip is written, and the path is still returned
			// without a file behind it.
			if (resolveList != null && !resolveList.isEmpty()) {
				// Try-with-resources closes the stream on every path. An exception that escapes
				// the loop makes the task return null.
				try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
					StringBuilder manifest = new StringBuilder();
					final int appCount = resolveList.size();
					ResolveInfo ri;

					for (int index = 0; index < appCount; index++) {
						// The inner catch drops a failing activity's entry and continues. The
						// finally block still publishes progress for that index.
						try {


							ri = resolveList.get(index);

							ByteArrayOutputStream bos = null;

							try {
								// The entry is named after the activity class, so
								// "com.example.Main" becomes "com.example.Main.png".
								String slotTitle = String    //activity class -> zip entry name
										.format("%s.png", ri.activityInfo.name);

								bos = new ByteArrayOutputStream();

								if (currentActivities.contains(ri.activityInfo.name))
									Log.i(TAG, ri.activityInfo.name);
								else {
									Drawable icon = ri.loadIcon(pm);
									Bitmap bitmap;
									if (icon instanceof BitmapDrawable)
										bitmap = ((BitmapDrawable) icon).getBitmap();
									else {                                              // adaptive or vector icon
										// Non-bitmap drawables are drawn at their intrinsic size.
										// A size of zero or less makes createBitmap throw, which
										// the inner catch absorbs.
										bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
										icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
										icon.draw(new Canvas(bitmap));
									}
									// PNG is lossless, so the quality value of 100 is ignored.
									bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos); //icon -> zip stream
									zos.putNextEntry(new ZipEntry(slotTitle));          // -><- add slot
									zos.write(bos.toByteArray());                       // -> write file
									zos.closeEntry();


									// Each icon that is written adds four lines to the manifest:
									// the label, the package, the class and a blank separator.
									manifest.append(String.format("%s\n%s\n%s\n\n",         //manifest
											ri.loadLabel(pm).toString(),
											String.format("package: %s", ri.activityInfo.packageName),
											String.format("class: %s", ri.activityInfo.name)));

								}
								try {
									bos.flush();
									bos.close();
								} catch (Exception e) {
								}

							} catch (Exception e) {
							}
						} finally {
							// The percent is computed before the index advances, so with 4 apps it
							// reports 0, 25, 50 and 75, and the 100 arrives only after
							// manifest.txt is written.
							publishProgress((index * 100) / appCount);
						}
					}

					zos.putNextEntry(new ZipEntry("manifest.txt"));                 // -><- add slot
					// getBytes encodes with the platform default charset.
					zos.write(manifest.toString().getBytes());                      // -> write file
					zos.closeEntry();                                              // <-

					zos.flush();
					zos.close();
					publishProgress(100);

				} catch (Exception e) {
					// A null result tells onPostExecute that the zip could not be written.
					return null;
				}
			}

			return zipFile;
		}

		/**
		 * Runs on the UI thread and forwards only the first value, which is a percentage from 0 to
		 * 100.
		 */
		protected void onProgressUpdate(Integer... progress) {
			if (mCallbacks != null) {
				mCallbacks.onProgressUpdate(progress[0]);
			}
		}

		protected void onCancelled() {
			if (mCallbacks != null) {
				mCallbacks.onCancelled();
			}
		}

		protected void onPostExecute(File outfile) {
			if (mCallbacks != null) {
				mCallbacks.onPostExecute(outfile);
			}
		}

		/**
		 * The one-argument form keeps every folder and deletes only files.
		 */
		private void deleteFolder(File folder) {
			deleteFolder(folder, true);
		}

		/**
		 * Descends into subfolders with the same keepFolders, so with true only files are removed
		 * and every folder is kept; with false every folder, root included, is removed.
		 */
		private void deleteFolder(File folder, boolean keepFolders) {
			if (folder.exists()) {
				File[] files = folder.listFiles();
				if (null != files) {
					for (File file : files) {
						if (file.isDirectory()) {
							deleteFolder(file, keepFolders);
						} else {
							file.delete();
						}
					}
				}

				if (!keepFolders)
					folder.delete();
			}
		}

	}


	@Override
	public void onStart() {
		super.onStart();
		ThemeApp.getGaTracker().send(MapBuilder.createAppView().set("&cd", "RequestIconsFrag").build());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mCallbacks = (TaskCallbacks) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so that a running task stops calling into an activity that is going away.
		mCallbacks = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_request_icons, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The retained instance keeps aTask and aTaskSQL referenced across rotation.
		setRetainInstance(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		button = (Button) getActivity().findViewById(R.id.activity_dump);
		
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				ThemeApp
						.getGaTracker()
						.send(MapBuilder.createEvent("ui_action",     // Category
								"button_press",  // Action
								"icon_request",       // Label
								null)           // Value
								.build()
						);



				// Each press creates and executes new tasks, because an AsyncTask instance can
				// only be executed once.
				aTask = new AsyncTaskIconRequest();
				aTask.updateActivity(getActivity());
				aTask.execute();	
			
				
				aTaskSQL = new AsyncTaskIconRequestSQL();
				aTaskSQL.updateActivity(getActivity());
				aTaskSQL.execute();
			    
			}
		});
	}

	/**
	 * Must be implemented by any activity hosting this fragment. The methods mirror the zip task's
	 * lifecycle, and onPostExecute receives the zip file or null.
	 */
	public interface TaskCallbacks {
		void onPreExecute();
		void onProgressUpdate(int... percent);
		void onCancelled();
		void onPostExecute(File outfile);
	}
}
