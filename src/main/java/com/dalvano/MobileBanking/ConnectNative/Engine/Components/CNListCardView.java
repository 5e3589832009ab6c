/*
 * Shows a vertical RecyclerView inside a card and fills it with a TemplateAdapter built from a
 * JSON array of template definitions.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.TemplateAdapter;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;

public class CNListCardView extends CardView
{
   RecyclerView recyclerView;

   private void initRecycler(Context context) {
      // Passing this as the root attaches cn_template_list inside the card.
      View view = FrameLayout.inflate(context, R.layout.cn_template_list, this);

      recyclerView = view.findViewById(R.id.TemplateList);
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
   }

   public CNListCardView(Context context) {
      // Passing null attributes routes code-built instances through the same inflation as XML
      // ones.
      this(context, null);
   }

   /**
    * Inflates the list; layout inflation from XML uses this constructor.
    */
   public CNListCardView(Context context, AttributeSet attributes) {
      super(context, attributes);
      initRecycler(context);
   }

   /**
    * Each call replaces the adapter, and with it every row, with one built from the given
    * definitions, swipe listener and grip flag.
    */
   public void setItems(ActivityMobileBanking appActivity, JSONArray definitions,
                        SwipeRevealLayout.SwipeListener listener, boolean withGrip) {
      TemplateAdapter adapter = new TemplateAdapter(appActivity, definitions, listener, withGrip);

      recyclerView.setAdapter(adapter);
   }
}
