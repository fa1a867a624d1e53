/*
 * Shows one warning passed in the arguments: its headline, its body rendered as HTML, and links to
 * up to two attached documents. onCreate reads the warning and its index from the arguments.
 * onCreateView runs its setup once per instance thanks to the cached rootView and fills the four
 * text views. Enabling the options menu there lets onCreateOptionsMenu inflate the main menu and
 * set the title.
 */
package com.garsanor.renfehorarios.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.models.avisos.Aviso;

public class WarningDetailFragment extends Fragment {
	public static final String POSITION_ARG = "position";
	
	private View rootView;

	private TextView introText, bodyText, doc1Text, doc2Text;
	private Aviso aviso;
	/**
	 * Read with getInt, so it is 0 when the argument is absent.
	 */
	private int selectedIndex;
	
	public WarningDetailFragment() {
	}
	
	/**
	 * @return A new instance of fragment WarningDetailFragment
	 */
    public static WarningDetailFragment newInstance(int position) {
    	WarningDetailFragment fragment = new WarningDetailFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION_ARG, position);
        fragment.setArguments(args);
        return fragment;
    }
    
    private ActionBar getActionBarSupport() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }
    
    /**
	 * Setup the action bar
	 */
	private void setupActionBar() {
		ActionBar actionBarSupport = getActionBarSupport();
		
		actionBarSupport.setDisplayShowTitleEnabled(true);
		actionBarSupport.setTitle(R.string.action_title_warning_detail);		
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Bundle args = getArguments();
        // The warning must be present under this key. onCreateView dereferences it without a null
        // check.
        aviso = (Aviso) args.getSerializable("BUNDLE_AVISOS_AVISO");
        selectedIndex = args.getInt("BUNDLE_AVISOS_AVISO_SELECTED");
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuInflater inflaterMenu = getActivity().getMenuInflater();
        inflaterMenu.inflate(R.menu.main, menu);

        // Setup ActionBar
        setupActionBar();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        if (rootView == null) {
    	    rootView = inflater.inflate(R.layout.fragment_detalle_aviso, container, false);

            setHasOptionsMenu(true); // it will need a menu

            introText = (TextView) rootView.findViewById(R.id.txtAvisoIntro);
            bodyText = (TextView) rootView.findViewById(R.id.txtAvisoCuerpo);
            doc1Text = (TextView) rootView.findViewById(R.id.txtAvisoDoc1);
            doc2Text = (TextView) rootView.findViewById(R.id.txtAvisoDoc2);

            // The headline is set as plain text, while the body below becomes HTML after the
            // marker swaps. For example, "#1b#2Hi#1/b#2\nX" becomes "<b>Hi</b><br />X", which
            // shows bold Hi, a line break and X, because Html.fromHtml treats raw newlines as
            // spaces.
            introText.setText(aviso.getTitular());

            // "#1" and "#2" stand for the tag brackets in the warning text
            bodyText.setText(Html.fromHtml(aviso.getTexto()
                    .replace("#1", "<").replace("#2", ">").replace("\n", "<br />")));
	        
	        // The first document is shown whenever the list has at least one entry. Otherwise
	        // doc1Text keeps its layout text.
	        if(aviso.getDocus() != null && !aviso.getDocus().isEmpty() && aviso.getDocus().size() != 0){
	        	// Strips CR and LF from the link so the href is one unbroken address.
	        	String cad = aviso.getDocus().get(0).getEnlace_docu().replace("\n", "").replace("\r", "");

	    		doc1Text.setText(Html.fromHtml("<a href=\"" + cad + "\">"
	    				+ aviso.getDocus().get(0).getNombre_docu() + "</a> "));
	    		// LinkMovementMethod makes the anchor tappable. Without it the link is styled but
	    		// taps do nothing.
	    		doc1Text.setMovementMethod(LinkMovementMethod.getInstance());
	        }
	        
	        // A non-empty list whose size is not 1 has at least two entries, so get(1) exists. For
	        // example, one document fills only doc1Text, and three documents fill both views while
	        // the third is not shown.
	        if(aviso.getDocus() != null && !aviso.getDocus().isEmpty() && aviso.getDocus().size() != 1){
	        	String cad = aviso.getDocus().get(1).getEnlace_docu().replace("\n", "").replace("\r", "");

	    		doc2Text.setText(Html.fromHtml("<a href=\"" + cad + "\">"
	    				+ aviso.getDocus().get(1).getNombre_docu() + "</a> "));
	    		doc2Text.setMovementMethod(LinkMovementMethod.getInstance());
	        }
	        
        }
        return rootView;
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
}
