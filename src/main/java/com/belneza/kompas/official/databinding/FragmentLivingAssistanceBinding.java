package com.belneza.kompas.official.databinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_living_assistance: the fragment looks rvLivinAssistanceIndex up itself and
 * keeps it here.
 */
public final class FragmentLivingAssistanceBinding {
  public RecyclerView recyclerView;

  public FragmentLivingAssistanceBinding() {
  }
}
