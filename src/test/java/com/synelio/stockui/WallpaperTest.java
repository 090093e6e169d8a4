/*
 * Runs the app's Wallpapers screen under Robolectric against an in-process HTTP server on
 * localhost:8765. The server records every requested path and serves files from
 * stubs/wallpaper-server, or the manifest field's text for any .json path. Each test builds
 * MainActivity and picks drawer item 2, then polls with waitFor, which advances the main looper
 * between sleeps so loads and their callbacks arrive. The tests check which density manifest is
 * requested, the grid's item count, opening and closing the full-size view, and the empty-manifest
 * toast, including across recreate.
 */
package com.synelio.stockui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import com.sun.net.httpserver.HttpServer;
import com.synelio.stockui.fragment.WallpaperFrag;
import com.synelio.stockui.wallpaper.core.NodeWallpaper;
import com.synelio.stockui.wallpaper.core.ui.TwoWayAdapterView;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Wallpapers against a local copy of stubs/wallpaper-server on the port the app's urls name. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	private HttpServer server;
	/**
	 * The server's handler thread appends here while the test thread reads with contains, so the
	 * list must tolerate concurrent access.
	 */
	private final List<String> requests = new CopyOnWriteArrayList<>();
	private String manifest; // when set, served for every manifest instead of the stub's files
	private ActivityController<MainActivity> controller;
	/**
	 * Volatile so the handler thread sees the test thread clear it; until then, held requests loop
	 * in parkNanos.
	 */
	private volatile boolean holdManifests; // while set, manifest requests wait

	@Before
	public void startServer() throws Exception {
		// The port is fixed because the app's URLs name it, so stopServer must free it before the
		// next test binds again; a backlog of 0 means the system default.
		server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			requests.add(path);
			// Only .json paths wait, so images are still served while a manifest is held.
			while (holdManifests && path.endsWith(".json")) {
				LockSupport.parkNanos(10_000_000);
			}
			File file = new File("stubs/wallpaper-server", path);
			// The override text applies only to .json paths; otherwise a missing file gives null
			// and so a 404.
			byte[] body = manifest != null && path.endsWith(".json") ? manifest.getBytes("UTF-8")
					: file.isFile() ? Files.readAllBytes(file.toPath()) : null;
			if (body == null) {
				// A length of -1 sends no body.
				ex.sendResponseHeaders(404, -1);
			} else {
				ex.sendResponseHeaders(200, body.length);
				ex.getResponseBody().write(body);
			}
			ex.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		// A delay of 0 stops at once, without waiting for exchanges still in progress.
		server.stop(0);
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Ten-second deadline, checked before each sleep, so a load that never finishes fails the
		// test as "timed out" instead of hanging it.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the clock runs Picasso's batches
		}
	}

	/** Opens Wallpapers from the drawer as the app does and waits until the grid has its data. */
	private WallpaperFrag openWallpapers() throws InterruptedException {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.get().selectItem(2);
		return loaded();
	}

	/** The WallpaperFrag on screen once its grid has data or a toast has shown. */
	private WallpaperFrag loaded() throws InterruptedException {
		FragmentManager fm = controller.get().getSupportFragmentManager();
		waitFor(() -> fm.findFragmentById(R.id.content_frame) instanceof WallpaperFrag);
		WallpaperFrag frag = (WallpaperFrag) fm.findFragmentById(R.id.content_frame);
		// The empty-manifest case never sets an adapter, so the toast is what ends the wait there.
		waitFor(() -> grid(frag).getAdapter() != null || ShadowToast.getTextOfLatestToast() != null);
		return frag;
	}

	private static TwoWayAdapterView<?> grid(Fragment frag) {
		return (TwoWayAdapterView<?>) ((ViewGroup) frag.getView()).getChildAt(0); // support-v4 wraps the view
	}

	@Test
	public void gridOpensFullWallpaperAndBackReturns() throws Exception {
		WallpaperFrag frag = openWallpapers();
		TwoWayAdapterView<?> grid = grid(frag);
		Adapter adapter = grid.getAdapter();
		assertTrue(requests.contains("/hdpi.json")); // default 320x470 px screen
		assertEquals(3, adapter.getCount());
		assertEquals("http://localhost:8765/red_thumb.png", ((NodeWallpaper) adapter.getItem(0)).thumbUrl);
		// Cells only: Picasso is one per JVM and may still hold an earlier test's load of a thumbnail.
		waitFor(() -> grid.getChildCount() == 3);

		// Position 1 and id 1 select the second item, whose full URL the next assertion expects to
		// be green.png.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		// Runs the pending fragment transaction so the full view is added before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		FragmentManager fm = frag.getFragmentManager();
		Fragment full = fm.findFragmentByTag("WallpaperFullFrag");
		assertTrue(full.isVisible());
		assertEquals("http://localhost:8765/green.png",
				((NodeWallpaper) full.getArguments().getSerializable("icon_fragment_data")).url);
		// Waits until the full image has been fetched and the progress view is hidden.
		waitFor(() -> requests.contains("/green.png")
				&& full.getView().findViewById(R.id.progress).getVisibility() == View.GONE);

		// Back pops the full view's transaction, so its tag no longer resolves and the grid
		// fragment shows again.
		frag.getActivity().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(fm.findFragmentByTag("WallpaperFullFrag"));
		assertSame(frag, fm.findFragmentById(R.id.content_frame));
		assertTrue(frag.isVisible());
	}

	@Test
	@Config(qualifiers = "w400dp-h550dp-xhdpi") // 1100 px high
	public void xhdpiHeightLoadsXhdpiManifest() throws Exception {
		// The xhdpi manifest on disk lists two wallpapers.
		assertEquals(2, grid(openWallpapers()).getAdapter().getCount());
		assertTrue(requests.contains("/xhdpi.json"));
	}

	@Test
	@Config(qualifiers = "w400dp-h910dp-xhdpi") // 1820 px high
	public void xxhdpiHeightLoadsXxhdpiManifest() throws Exception {
		assertEquals(2, grid(openWallpapers()).getAdapter().getCount());
		assertTrue(requests.contains("/xxhdpi.json"));
	}

	@Test
	public void emptyManifestShowsToast() throws Exception {
		// Every .json request gets this manifest, whose category array is empty.
		manifest = "{\"wallpapers\":{\"category\":[]}}";
		WallpaperFrag frag = openWallpapers();
		assertEquals("Empty Manifest!", ShadowToast.getTextOfLatestToast());
		assertNull(grid(frag).getAdapter());

		controller.recreate(); // rotated: the saved empty manifest leaves the grid unset again
		assertNull(grid(loaded()).getAdapter());
	}

	@Test
	public void rotatingWhileAnEmptyManifestLoadsShowsOneToast() throws Exception {
		manifest = "{\"wallpapers\":{\"category\":[]}}";
		holdManifests = true;
		// Built by hand instead of with openWallpapers, which would wait for a load that is held
		// here and time out.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.get().selectItem(2);
		controller.recreate(); // the first screen's manifest arrives after it is gone
		// Released only after recreate, so the manifests for both the old and new screens complete
		// now.
		holdManifests = false;
		loaded();
		// shownToastCount counts every toast, so exactly one means the result reaching the
		// destroyed screen added none.
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
