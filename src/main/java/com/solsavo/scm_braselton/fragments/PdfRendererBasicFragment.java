/*
 * Inflates the bill viewer layout into the container without attaching it; the fragment has no
 * other logic.
 */
package com.solsavo.scm_braselton.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsavo.scm_braselton.R;

/**
 * Downloaded bill viewer, opened with "PDFutility".
 */
public class PdfRendererBasicFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_pdfrenderer_basic, container, false);
	}
}
