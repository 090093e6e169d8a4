package com.synelio.stockui.wallpaper.core;

import java.io.Serializable;
import java.util.ArrayList;

/** One category of the wallpaper manifest. */
public class NodeCategory implements Serializable {
	/**
	 * Starts empty. RestClientHandler adds the wallpapers in manifest order.
	 */
	public ArrayList<NodeWallpaper> wallpaperList = new ArrayList<NodeWallpaper>();
}
