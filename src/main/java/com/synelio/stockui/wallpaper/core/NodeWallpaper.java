package com.synelio.stockui.wallpaper.core;

import java.io.Serializable;

/** One wallpaper of the manifest: its thumbnail and full image urls. */
public class NodeWallpaper implements Serializable {
	/**
	 * Serializable so it can travel in fragment arguments. url and thumbUrl are always set by
	 * RestClientHandler, but name may be empty.
	 */
	public String name;
	public String url;
	public String thumbUrl;
}
