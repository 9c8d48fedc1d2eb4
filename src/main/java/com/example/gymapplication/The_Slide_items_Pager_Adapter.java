/*
 * ViewPager adapter that builds one page per model item, showing a background image, level text,
 * name, one to three flame icons for the level and a RecyclerView of days. instantiateItem
 * inflates a page, binds it from the model at that position, adds it to the container and calls
 * setList, which attaches a new RVAdapter and a tap listener to that page's list. Each
 * instantiateItem call overwrites the fields sliderLayout, rv, txtNombreNivel and adapter, so they
 * refer to the page built most recently. Tapping a non-rest day copies the page's level, day
 * index, routine index and current day into static DayFragment fields and starts
 * ScrollingDetalleRutinaActivity.
 */
package com.example.gymapplication;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.app.adprogressbarlib.AdCircleProgress;

import java.util.ArrayList;
import java.util.List;

public class The_Slide_items_Pager_Adapter extends PagerAdapter {

    /**
     * Source of the pages; getCount and every binding read it by page position.
     */
    private List<The_Slide_Items_Model_Class> theSlideItemsModelClassList ;
    TextView txtNombreNivel  ;
    private Context Mcontext ;
    View sliderLayout ;
    RVAdapter adapter;
    List<Dias> lista =  new ArrayList<>();
    int diasCompletados = 0 ;
    RecyclerView rv ;
    public The_Slide_items_Pager_Adapter(Context mcontext, List<The_Slide_Items_Model_Class> theSlideItemsModelClassList) {
        this.Mcontext = mcontext;
        this.theSlideItemsModelClassList = theSlideItemsModelClassList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LayoutInflater layoutInflater = (LayoutInflater) Mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
        // Inflated without a parent; the page is attached to the container further down.
        sliderLayout = layoutInflater.inflate(R.layout.the_items_layout,null) ;

        sliderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        TextView txtNivel = sliderLayout.findViewById(R.id.txtNivel) ;
        txtNombreNivel = sliderLayout.findViewById(R.id.txtNombreNivel) ;

        ImageView imgFondo = sliderLayout.findViewById(R.id.imgFondo) ;
        rv= sliderLayout.findViewById(R.id.rv);
        rv.setHasFixedSize(true);
        rv.setItemViewCacheSize(20);
        rv.setDrawingCacheEnabled(true);
        rv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        ImageView imgNivel1 = sliderLayout.findViewById(R.id.imgNivel1);
        ImageView imgNivel2 = sliderLayout.findViewById(R.id.imgNivel2);
        ImageView imgNivel3 = sliderLayout.findViewById(R.id.imgNivel3);

        imgFondo.setImageResource(theSlideItemsModelClassList.get(position).getImage());
        txtNivel.setText(theSlideItemsModelClassList.get(position).getTxtNivel());

        txtNombreNivel.setText(theSlideItemsModelClassList.get(position).getNombreNivel());
        // Level 3 lights all three flames, level 2 the first two, and any other value only the
        // first.
        if (theSlideItemsModelClassList.get(position).getNivel() == 3){
            imgNivel1.setImageResource(R.drawable.ic_whatshot_black_24dp);
            imgNivel2.setImageResource(R.drawable.ic_whatshot_black_24dp);
            imgNivel3.setImageResource(R.drawable.ic_whatshot_black_24dp);
        }else if (theSlideItemsModelClassList.get(position).getNivel() == 2){
            imgNivel1.setImageResource(R.drawable.ic_whatshot_black_24dp);
            imgNivel2.setImageResource(R.drawable.ic_whatshot_black_24dp);
            imgNivel3.setImageResource(R.drawable.ic_whatshot_gray_24dp);
        }else {
            imgNivel1.setImageResource(R.drawable.ic_whatshot_black_24dp);
            imgNivel2.setImageResource(R.drawable.ic_whatshot_gray_24dp);
            imgNivel3.setImageResource(R.drawable.ic_whatshot_gray_24dp);
        }
        // The returned view is the same one destroyItem later removes from the container.
        container.addView(sliderLayout);

        // setList relies on rv and sliderLayout having just been set above to this page's views.
        setList(theSlideItemsModelClassList.get(position).getLista(),position);

        return sliderLayout;
    }
    /**
     * Binds one page's day list: a new RVAdapter keyed by the page position, plus a touch listener
     * that turns a single tap on a row into opening the routine detail.
     */
    void setList(List<Dias> lista,int position){

        adapter = new RVAdapter(lista,position);
        rv.setAdapter(adapter);
        rv.setItemAnimator(new DefaultItemAnimator());

        // Returns true only from onSingleTapUp, so scroll gestures do not count as a selection.
        GestureDetector mGestureDetector = new GestureDetector(sliderLayout.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });


        rv.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                // A selection needs both a row under the touch and a finished tap; otherwise the
                // listener returns false and scrolling keeps working.
                if(child != null && mGestureDetector.onTouchEvent(e)) {

                    int diaSelcet = rv.getChildAdapterPosition(child);
                    // A day value of 0 marks a rest day, which the row draws with the rest icon; a
                    // tap on it is consumed but opens nothing.
                    if(lista.get(diaSelcet).getDia() != 0 ) {
                        Log.e("diaSelcet", "aqui " + lista.get(diaSelcet).getDia());

                                // The four values come from the page that owns this list, through
                                // the captured position.
                                DayFragment.nivel = theSlideItemsModelClassList.get(position).getNivel();
                                DayFragment.index = diaSelcet;
                                DayFragment.indexRutina = theSlideItemsModelClassList.get(position).getIndexRutina();
                                DayFragment.diaActual = theSlideItemsModelClassList.get(position).getDiaActual();
                                sliderLayout.getContext().startActivity(new Intent(sliderLayout.getContext(),ScrollingDetalleRutinaActivity.class));

                    }
                    return true;

                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {}

        });

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so it can be removed
        // directly.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return theSlideItemsModelClassList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because the key object is the view.
        return view == object;
    }



    /**
     * Lists the days of one page; posicion is the page index and is used only to look up that
     * page's current day in the outer list.
     */
    class RVAdapter extends RecyclerView.Adapter<RVAdapter.DiaViewHolder> {
        List<Dias> listaDias  ;
        int posicion ; // Debido al diaActual
        RVAdapter(List<Dias> listaDias,int posicion){
            this.listaDias = listaDias;
            this.posicion = posicion ;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        public class DiaViewHolder extends RecyclerView.ViewHolder {
            CardView cv ;
            TextView txtDia ;
            Button btnIniciar  ;
            ImageView imgDiaDescanso ;

            LinearLayout linearPrinciapl ;

            TextView txttituloDia ;
            AdCircleProgress adCircleProgress ;

            LinearLayout linerDia ;

            DiaViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtDia = itemView.findViewById(R.id.txtDia) ;
                btnIniciar = itemView.findViewById(R.id.btnIniciar) ;
                imgDiaDescanso  = itemView.findViewById(R.id.imgDiaDescanso);
                linearPrinciapl = itemView.findViewById(R.id.linearPrinciapl) ;
                txttituloDia = itemView.findViewById(R.id.txttituloDia) ;
                adCircleProgress = itemView.findViewById(R.id.pgb_progress) ;

            }
        }

        @Override
        public DiaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.plantilla_dias, viewGroup, false);
            return new DiaViewHolder(v);
        }

        @Override
        public void onBindViewHolder(DiaViewHolder diaViewHolder, int i) {

            // Only the row at the page's current day index shows its start button; every other row
            // hides it.
            if(i != theSlideItemsModelClassList.get(posicion).getDiaActual() ){
                diaViewHolder.btnIniciar.setVisibility(View.GONE);
            }else{
                diaViewHolder.btnIniciar.setVisibility(View.VISIBLE);
            }
            // A day of 0 is a rest day: its number and title are blank, the rest icon is shown and
            // the progress circle is hidden.
            if(listaDias.get(i).getDia() != 0){
                diaViewHolder.txtDia.setText(""+listaDias.get(i).getDia());
                diaViewHolder.txttituloDia.setText(R.string.txt_day);
            }else{
                diaViewHolder.txtDia.setText("");
                diaViewHolder.txttituloDia.setText("");

            }
            if(listaDias.get(i).getDia() == 0){
               diaViewHolder.imgDiaDescanso.setVisibility(View.VISIBLE);
                diaViewHolder.txtDia.setVisibility(View.GONE);
                diaViewHolder.adCircleProgress.setVisibility(View.GONE);
            }else {
                diaViewHolder.imgDiaDescanso.setVisibility(View.GONE);
                diaViewHolder.txtDia.setVisibility(View.VISIBLE);
                diaViewHolder.adCircleProgress.setVisibility(View.VISIBLE);


            }
            // Progress is set on every row, rest days included, even where it is hidden; for
            // example, a porcentaje of 40 shows the text "40%".
            diaViewHolder.adCircleProgress.setAdProgress(listaDias.get(i).getPorcentaje());
            diaViewHolder.adCircleProgress.setText(listaDias.get(i).getPorcentaje() + "%");

        }

        @Override
        public int getItemCount() {
            return listaDias.size();
        }
    }
}
