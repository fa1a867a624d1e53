/*
 * Shows a horizontal pager whose pages are ConsultarTrenesFragment instances, one per entry of a
 * string array resource. onCreate keeps the fragment across configuration changes. Each time a
 * view is made, onViewCreated builds a new adapter on the child fragment manager, binds it to the
 * pager and wires the tab strip to the same pager.
 */
package com.garsanor.renfehorarios.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.garsanor.renfehorarios.R;

public class PagerFragment extends Fragment {
	public static final String TAG = PagerFragment.class.getSimpleName();
	public PagerFragment() {
		super();
	}

	public static Fragment newInstance() {
		return new PagerFragment();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.pager, container, false);
	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
		ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
		// The child fragment manager makes the pages children of this fragment, so they follow its
		// lifecycle instead of the activity's.
		ConsultarTrenesPagerAdapter adapter = new ConsultarTrenesPagerAdapter(getChildFragmentManager());
		pager.setAdapter(adapter);
		// The strip is bound to the pager and then hidden, so the titles returned by getPageTitle are never
		// displayed.
		tabs.setViewPager(pager);
		tabs.setVisibility(View.GONE);
	}

	public class ConsultarTrenesPagerAdapter extends FragmentStatePagerAdapter {

		/**
		 * Read when the adapter is constructed, which needs the outer fragment attached; its
		 * length is the page count, and getPageTitle indexes it directly.
		 */
		private final String[] titles = getResources().getStringArray(R.array.opciones_menu_deslizable);

		public ConsultarTrenesPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment f;
			// Every branch makes the same call, so each page differs only by the index it
			// receives.
			switch (position) {
			case 0:
				f = ConsultarTrenesFragment.newInstance(position);
				break;
			case 1:
				f = ConsultarTrenesFragment.newInstance(position);
				break;
			default:
				f = ConsultarTrenesFragment.newInstance(position);
			}
			return f;
		}
	}


}
