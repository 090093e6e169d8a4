/*
 * Shows icon pages in a ViewPager and adds a search mode that swaps the list R.id.grid between a
 * default adapter and database search results. The menu has to be prepared before search is
 * selected, because onPrepareOptionsMenu stores the SearchView that doSearch then configures.
 * doSearch also opens mDbHelper, and the query callbacks use it afterwards. mCursor holds the
 * cursor currently shown and is closed whenever it is replaced, and again in onDestroy.
 */
package com.synelio.stockui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;

import com.synelio.stockui.R;
import com.synelio.stockui.ThemeApp;
import com.synelio.stockui.fragment.icons.ClickBoolean;
import com.synelio.stockui.fragment.icons.IconBoolean;
import com.synelio.stockui.fragment.icons.adapter.IconsFragmentAdapter;
import com.synelio.stockui.fragment.icons.adapter.IconsFragmentAdapter_NoNew;
import com.synelio.stockui.fragment.icons.search.SearchDbHelper;
import com.synelio.stockui.fragment.icons.search.SearchListAdapter;
import com.synelio.stockui.fragment.icons.search.SearchObject;
import com.synelio.stockui.util.IntentUtil;
import com.synelio.stockui.util.ThemeUtil;
import com.google.analytics.tracking.android.MapBuilder;

public class IconsFrag extends Fragment implements SearchView.OnCloseListener,
		SearchView.OnQueryTextListener {

	/**
	 * Fetched from ThemeApp on each doSearch and given to the default adapter, which is the list
	 * shown when the query is empty or closed.
	 */
	public SearchObject mSearchIcons;

	public IconsFragmentAdapter mSectionsPagerAdapter;
	public IconsFragmentAdapter_NoNew mSectionsPagerAdapter_NoNew;
	public ViewPager mViewPager;
	
	private SearchListAdapter defaultAdapter;
	private SearchDbHelper mDbHelper;
	private ListView myList;
	private SearchView searchView;
	/**
	 * The cursor behind the adapter currently set on myList, if the results come from a search.
	 */
	private Cursor mCursor;
	
    private final String TAG = "IconsFrag";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i(TAG, "onCreate");
		ThemeUtil.onActivityCreateSetTheme(getActivity());

		super.onCreate(savedInstanceState);
		// Without this flag, the two menu callbacks below are never invoked for this fragment.
		setHasOptionsMenu(true);
		// The instance is kept across configuration changes, so mDbHelper and mCursor survive
		// rotation and onDestroy runs only on real removal.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.i(TAG, "onCreateView");
		return inflater.inflate(R.layout.activity_icons, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Log.i(TAG, "onViewCreated");
		super.onViewCreated(view, savedInstanceState);
		
		mSectionsPagerAdapter = new IconsFragmentAdapter(getChildFragmentManager(), getActivity());

		// Set up the ViewPager with the sections adapter.
		mViewPager = (ViewPager) getActivity().findViewById(R.id.pager);
		mViewPager.setAdapter(mSectionsPagerAdapter);
	}
	
	@Override
	public void onStart() {
		Log.i(TAG, "onStart");
		super.onStart();
		ThemeApp.getGaTracker().send(MapBuilder.createAppView().set("&cd", "IconsFrag").build());
	}
	
    @Override
    public void onResume() {
		Log.i(TAG, "onResume");
		super.onResume();
	
    	// One-shot switch: when the flag is set, the pager moves to the NoNew adapter, and
    	// clearing the flag keeps later resumes from rebuilding it.
    	if(IconBoolean.getValue()) {

    		mSectionsPagerAdapter_NoNew = new IconsFragmentAdapter_NoNew(getChildFragmentManager(), getActivity());

    		mViewPager = (ViewPager) getActivity().findViewById(R.id.pager);
    		mViewPager.setAdapter(mSectionsPagerAdapter_NoNew);

    		IconBoolean.setValue(false);
    	}
    }
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		Log.i(TAG, "onCreateOptionsMenu");
		super.onCreateOptionsMenu(menu, menuInflater);
		menuInflater.inflate(R.menu.icon_menu, menu);
	}
    
	@Override
    public void onPrepareOptionsMenu(Menu menu){
		Log.i(TAG, "onPrepareOptionsMenu");
		MenuItem searchItem = menu.findItem(R.id.search);
        // Stored for doSearch, which dereferences it, so this must run before the search item can
        // be handled.
        searchView = (SearchView)searchItem.getActionView();
        
        // Expanding the search item shows the frame overlay. Collapsing uses INVISIBLE, which
        // hides the frame but keeps its layout space.
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                FrameLayout frame = (FrameLayout) getActivity().findViewById(R.id.frame);
                frame.setVisibility(View.VISIBLE);
                return true;
            }
            
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                FrameLayout frame = (FrameLayout) getActivity().findViewById(R.id.frame);
                frame.setVisibility(View.INVISIBLE);
                return true;
            }
        });
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		Log.i(TAG, "onOptionsItemSelected");
        // Only the search item is consumed here, and every other item falls through to the
        // superclass.
        boolean returnVal = true;
        switch (item.getItemId()) {
        case R.id.search:
            doSearch();
            break;
        default:
            returnVal = super.onOptionsItemSelected(item);
            break;
        }
        return returnVal;
    }

    /**
     * Runs on every selection of the search item and rewires the list, the listeners and the
     * helper. The query callbacks only reach this fragment after the first call.
     */
    public void doSearch() {
		Log.i(TAG, "doSearch");

		// Get id list
		mSearchIcons = ThemeApp.getSearchIcons();

		if (mSearchIcons == null) {
			Log.i(TAG, "mSearchIcons == null");
		} else {
			Log.i(TAG, "mSearchIcons NOT null");
		}

		// Get ListView object from xml
		myList = (ListView) getActivity().findViewById(R.id.grid);

		// Define a new Adapter
		defaultAdapter = new SearchListAdapter(getActivity(), mSearchIcons);

		// Assign adapter to ListView
		myList.setAdapter(defaultAdapter);

		searchView.setIconifiedByDefault(true);
		searchView.setOnQueryTextListener(IconsFrag.this);
		searchView.setOnCloseListener(IconsFrag.this);
		searchView.onActionViewCollapsed();

		// The previous helper is closed before a new one is opened, so repeated searches hold at
		// most one open helper.
		if (mDbHelper != null) mDbHelper.close();
		mDbHelper = new SearchDbHelper(getActivity());
		mDbHelper.open();

	}
	
    @Override
    public boolean onClose() {
    	// Returning false lets the SearchView carry out its default clearing and dismissal after
    	// the default list is restored.
    	myList.setAdapter(defaultAdapter);

    	return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
    	// The trailing "*" is appended before searching, so "cam" is sent to searchByInputText as
    	// "cam*".
    	displayResults(query+"*");
    	return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
    	// Clearing the text restores the default list instead of searching with a bare "*".
    	if(!newText.isEmpty()) {
    		displayResults(newText+"*");
    	} else {
    		myList.setAdapter(defaultAdapter);
    	}
        return false;
    }

    private void displayResults(String query) {
		
    	// Read once per query. The item click listener is attached only when the value is true.
    	Boolean click = ClickBoolean.getValue();
    	Log.i(TAG, query);
		Cursor cursor = mDbHelper.searchByInputText(query == null ? "@@@@" : query);
		Log.i(TAG, String.valueOf(cursor));

		// A null cursor leaves the adapter that is already on the list in place.
		if(cursor != null) {
			// Maps the name column to the text view and the uri column to the thumbnail view of
			// each row.
			String[] from = new String[] { "name", "uri" };
			int[] to = new int[] { R.id.list_item_text_view, R.id.wp_thumb};

			SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(getActivity(), R.layout.icon_search_result, cursor, from, to);
			myList.setAdapter(cursorAdapter);
			// The previous results are replaced, so their cursor is closed.
			if (mCursor != null) mCursor.close();
			mCursor = cursor;
			if(click) {
				myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

						// SimpleCursorAdapter returns its cursor moved to the clicked row, so the
						// uri column is read as an int for that row.
						Cursor cursor = (Cursor) myList.getItemAtPosition(position);
						Integer selectedIcon = cursor.getInt(cursor.getColumnIndexOrThrow("uri"));
						Log.i(TAG, String.valueOf(selectedIcon));

						IntentUtil.endWithIcon(getActivity(), selectedIcon);
					}
				});
			}
		}
	}
    
	@Override
	public void onPause() {	Log.i(TAG, "onPause");
		// Invalidating the menu makes onPrepareOptionsMenu run again, which reassigns searchView
		// to the rebuilt item.
		getActivity().invalidateOptionsMenu();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Releases the last results cursor and the helper. The retained instance means this
		// happens only when the fragment is really destroyed.
		if (mCursor != null) mCursor.close();
		if (mDbHelper != null) mDbHelper.close();
		super.onDestroy();
	}
	
	
}
