/*
 * Shows a grid of book names that the user toggles on and off, keeping the chosen entries in
 * selectedBooks. Each entry's isSelecct flag in filterBean.data decides its tile color: a tap
 * flips one flag and recolors that tile directly, while the select-all and select-none buttons set
 * every flag and ask the adapter to redraw. The adapter reads filterBean on each draw, so
 * createView must run before onActivityCreated attaches it, and the grid stays empty while
 * filterBean is null.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseFragment;
import com.dorvovex.shishiqiushi.bean.BooksFilterBean;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class BooksFragment extends BaseFragment implements View.OnClickListener,AdapterView.OnItemClickListener{
	private TextView selectAllButton;
	private TextView selectNullButton;
	private GridView gridView;
	private BooksAdapter adapter;
	private BooksFilterBean filterBean;
	/**
	 * Kept in step with the isSelecct flags: an entry is added when its flag turns true and
	 * removed when it turns false.
	 */
	private List<BooksFilterBean.DataEntity> selectedBooks = new ArrayList<BooksFilterBean.DataEntity>();
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_books, null);
		//每次创建视图时清空已选列表，防止数据重复
		selectedBooks.clear();
		selectAllButton = (TextView) rootView.findViewById(R.id.select_all);
		selectNullButton = (TextView) rootView.findViewById(R.id.select_null);
		gridView = (GridView) rootView.findViewById(R.id.gv_books);
		gridView.setOnItemClickListener(this);
		selectAllButton.setOnClickListener(this);
		selectNullButton.setOnClickListener(this);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		adapter = new BooksAdapter();
		gridView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.select_all: 
			// Cleared first so that entries already chosen by tapping are not added a second time.
			selectedBooks.clear();
			for (BooksFilterBean.DataEntity dataEntity : filterBean.data) {
				dataEntity.isSelecct=true;
				selectedBooks.add(dataEntity);
			}
			// onActivityCreated normally sets the adapter; this branch builds it only if it is
			// still null.
			if(adapter == null){
				adapter = new BooksAdapter();
				gridView.setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
			// The toast shows the selection count, for example 12 chosen books give "12....".
			Toast.makeText(getActivity(), selectedBooks.size()+"....", Toast.LENGTH_LONG).show();
			break;
		case R.id.select_null:
			for (BooksFilterBean.DataEntity dataEntity : filterBean.data) {
				dataEntity.isSelecct=false;
			}
			selectedBooks.clear();
			if(adapter == null){
				adapter = new BooksAdapter();
				gridView.setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
			Toast.makeText(getActivity(), selectedBooks.size()+"....", Toast.LENGTH_LONG).show();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only the tapped tile is recolored, instead of redrawing the whole grid; yellow marks a
		// selected entry and red an unselected one, the same colors getView uses.
		if (!filterBean.data.get(position).isSelecct) {
			filterBean.data.get(position).isSelecct = true;
			view.findViewById(R.id.tv_books).setBackgroundResource(R.drawable.background_button_yellow);
			selectedBooks.add(filterBean.data.get(position));
		}else{
			filterBean.data.get(position).isSelecct = false;
			view.findViewById(R.id.tv_books).setBackgroundResource(R.drawable.background_button_red);
			selectedBooks.remove(filterBean.data.get(position));
		}
	}

	private class BooksAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Returns 0 while filterBean or its data list is null, so getView is not asked for any
			// position before data exists.
			return filterBean == null || filterBean.data == null ? 0 : filterBean.data.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Recycled views are reused, so the background is set in both branches below; without
			// that, a reused tile would keep the color of the entry it showed before.
			if(convertView == null){
				convertView = View.inflate(getActivity(), R.layout.item_books, null);
			}
			TextView textView = (TextView) convertView.findViewById(R.id.tv_books);
			if (!filterBean.data.get(position).isSelecct) {
				textView.setBackgroundResource(R.drawable.background_button_red);
			}else{
				textView.setBackgroundResource(R.drawable.background_button_yellow);
			}
			textView.setText(filterBean.data.get(position).bookEnName);
			
			return convertView;
		}
		
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	private static class BooksAdapterAccessTag {}
}
