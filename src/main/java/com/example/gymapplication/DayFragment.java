/*
 * Shows the workout plan screen. The view builds three level slides, each carrying a 30-slot day
 * list from getLista, hands them to a pager adapter, ties a tab indicator to the pager and wires
 * three level buttons. getLista reads per-day progress from the "MyPref" preferences and, as a
 * side effect, sets the static diaActual and the field diaTemp to the first unfinished slot. The
 * level buttons restyle the header, set the static nivel and store "Nivel" in those same
 * preferences. RVAdapter renders a day list and reads diaActual to choose the row that shows its
 * start button, so getLista must run before binding.
 */
package com.example.gymapplication;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.adprogressbarlib.AdCircleProgress;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DayFragment extends Fragment {

    /**
     * Bundle keys for the two strings that newInstance stores as fragment arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    RecyclerView rv;
    RVAdapter adapter;
    View view;
    TextView txtMaindia;
    List<TextView> listatxtDias = new ArrayList<>();
    List<RelativeLayout> listaBtnDias = new ArrayList<>();
    List<ImageView> listaimgDay = new ArrayList<>();
    List<ImageView> listimgLine = new ArrayList<>();
    int semana;
    boolean direccion = true;
    public static int index;
    public static int  indexRutina;
    int dias;
    int time;
    /**
     * Static, so each getLista call overwrites it and every RVAdapter reads the latest value.
     * After onCreateView it holds the level 3 result, because that list is built last.
     */
    public static  int diaActual;
    /**
     * Copy of diaActual from the latest getLista call; starts at 0.
     */
    int diaTemp=0;
    Button btnNivel1, btnNivel2, btnNivel3;
    ImageView imgNivel1, imgNivel2, imgNivel3, imgFondo;
    TextView txtNivel, txtNombreNivel;
    /**
     * Level set to 1, 2 or 3 by the level buttons; being static, it outlives this fragment
     * instance and is visible to other classes.
     */
    public static int nivel=1, selectNivel=1;
    ProgressBar pBarMain;

    private List<The_Slide_Items_Model_Class> listItems;
    private ListView lvProduct;
    private TabLayout tabLayoutBanner;
    private ViewPager page;

    /**
     * Creates the fragment and stores both strings as its arguments under ARG_PARAM1 and
     * ARG_PARAM2.
     */
    public static DayFragment newInstance(String param1, String param2) {
        DayFragment fragment = new DayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_day, container, false);


        btnNivel1= view.findViewById(R.id.btnNivel1);
        btnNivel2= view.findViewById(R.id.btnNivel2);
        btnNivel3= view.findViewById(R.id.btnNivel3);
        imgNivel1= view.findViewById(R.id.imgNivel1);
        imgNivel2= view.findViewById(R.id.imgNivel2);
        imgNivel3= view.findViewById(R.id.imgNivel3);
        txtNivel= view.findViewById(R.id.txtNivel);
        txtNombreNivel= view.findViewById(R.id.txtNombreNivel);
        pBarMain= view.findViewById(R.id.pBarMain);
        imgFondo= view.findViewById(R.id.imgFondo);

        page = view.findViewById(R.id.my_pager);
        tabLayoutBanner = view.findViewById(R.id.my_tablayout);


        // One slide per level, each with its list of days

        listItems=new ArrayList<>();
        // Java evaluates arguments left to right, so getLista(1,1) runs and updates diaTemp before
        // diaTemp is read for the last argument. Each slide therefore receives its own level's
        // current day. The level and routine numbers passed are always equal here.
        listItems.add(new The_Slide_Items_Model_Class(R.drawable.banner_principal,"Level 1", getResources().getString(R.string.txt_principiante),1,1, getLista(1,1),diaTemp));
        listItems.add(new The_Slide_Items_Model_Class(R.drawable.banner_principal_2,"Level 2", getResources().getString(R.string.txt_intermedio),2,2, getLista(2,2),diaTemp));
        listItems.add(new The_Slide_Items_Model_Class(R.drawable.banner_principal_3,"Level 3", getResources().getString(R.string.txt_avanzado),3,3,getLista(3,3),diaTemp));


        //decleare Pager Adapter class

        The_Slide_items_Pager_Adapter slide_items_pager_adapter=new The_Slide_items_Pager_Adapter(getContext(),listItems);
         page.setAdapter(slide_items_pager_adapter);

        page.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });

        // The true flag makes the tabs refresh when the adapter changes; one tab is created per
        // slide, three here.
        tabLayoutBanner.setupWithViewPager(page,true);



        // Same preferences file that getLista reads; the editor is kept so the level buttons can
        // write to it.
        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();


        // Level 1 highlights its own button, clears the other two, shows one black flame and two
        // gray ones, sets nivel and saves level 1.
        btnNivel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgFondo.setImageResource(R.drawable.banner_principal);

                btnNivel1.setBackgroundResource(R.drawable.redondear_boton_3);
                btnNivel2.setBackgroundResource(R.drawable.redondear_boton_transparente);
                btnNivel3.setBackgroundResource(R.drawable.redondear_boton_transparente);

                imgNivel1.setImageResource(R.drawable.ic_whatshot_black_24dp);
                imgNivel2.setImageResource(R.drawable.ic_whatshot_gray_24dp);
                imgNivel3.setImageResource(R.drawable.ic_whatshot_gray_24dp);


                nivel=1;
                txtNivel.setText(getResources().getString(R.string.txt_level_1) + " ");
                txtNombreNivel.setText(getResources().getString(R.string.txt_principiante));
                // commit writes synchronously, so the saved level is stored before the rest of the
                // handler runs.
                editor.putInt("Nivel", 1);
                editor.commit();
                onResume();
                imgFondo.setImageResource(R.drawable.banner_principal);

                txtNivel.setText(getResources().getString(R.string.txt_level_1) + " ");
            }
        });

        // Same steps as level 1, but with two black flames and level 2.
        btnNivel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgFondo.setImageResource(R.drawable.banner_principal_2);

                btnNivel1.setBackgroundResource(R.drawable.redondear_boton_transparente);
                btnNivel2.setBackgroundResource(R.drawable.redondear_boton_3);
                btnNivel3.setBackgroundResource(R.drawable.redondear_boton_transparente);

                imgNivel1.setImageResource(R.drawable.ic_whatshot_black_24dp);
                imgNivel2.setImageResource(R.drawable.ic_whatshot_black_24dp);
                imgNivel3.setImageResource(R.drawable.ic_whatshot_gray_24dp);


                nivel=2;
                txtNivel.setText(getResources().getString(R.string.txt_level_2) + " ");
                txtNombreNivel.setText(getResources().getString(R.string.txt_intermedio));
                editor.putInt("Nivel", 2);
                editor.commit();
                onResume();
                imgFondo.setImageResource(R.drawable.banner_principal_2);

                txtNivel.setText(getResources().getString(R.string.txt_level_2) + " ");
            }
        });

        // Same steps again, with all three flames black and level 3.
        btnNivel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgFondo.setImageResource(R.drawable.banner_principal_3);

                btnNivel1.setBackgroundResource(R.drawable.redondear_boton_transparente);
                btnNivel2.setBackgroundResource(R.drawable.redondear_boton_transparente);
                btnNivel3.setBackgroundResource(R.drawable.redondear_boton_3);

                imgNivel1.setImageResource(R.drawable.ic_whatshot_black_24dp);
                imgNivel2.setImageResource(R.drawable.ic_whatshot_black_24dp);
                imgNivel3.setImageResource(R.drawable.ic_whatshot_black_24dp);


                nivel=3;
                txtNivel.setText(getResources().getString(R.string.txt_level_3));
                txtNombreNivel.setText(getResources().getString(R.string.txt_avanzado));
                editor.putInt("Nivel", 3);
                editor.commit();
                onResume();

                txtNivel.setText(getResources().getString(R.string.txt_level_3) + " ");
            }
        });


        return view;
    }


    // aqui le paso el numero de nivel entre 1 a 3 y el numero de rutina
    public  List<Dias> getLista(int nivelNum, int rutinaNum){
        // Builds the 30 slots. Indices 4, 9, 14, 19 and 24 become rest slots with day 0, and every
        // other index i gets day i + 1. The labels therefore run 1-4, rest, 6-9, and so on, up to
        // 26-30, and 5, 10, 15, 20 and 25 never appear.
        List<Dias> listadeDias=new ArrayList<Dias>();
        listadeDias.clear();
        int segunda=0;
        for(int i=0; i<30; i++) {
            segunda++;
            // From index 25 on, segunda keeps counting but is never checked, so the last five
            // slots are all training days.
            if(i>24) {
                listadeDias.add(new Dias(i + 1, 0, 0, 0));
            }else {

                // every fifth day is a rest day
                if (segunda == 5) {
                    listadeDias.add(new Dias(0, 0, 0, 0));
                    segunda = 0;
                } else {
                    listadeDias.add(new Dias(i + 1, 0, 0, 0));

                }
            }
        }

        // Walks the slots in order, counting rest slots as done and stopping at the first training
        // slot whose stored value is not 100. The count ends up equal to the index of the first
        // unfinished slot. Example: indices 0-3 are stored as 100, index 4 is a rest slot and
        // index 5 is unset, so rc ends at 5 and the start button goes to day 6.
        diaActual = 0;
        int msegunda = 0;
        int rc=0;
        SharedPreferences prefs = getContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        // count consecutive completed days to find the current one
        for (int i = 0; i < 30; i++) {


            msegunda++;


            // Every fifth slot (indices 4, 9, 14, 19, 24 and 29) is counted without a preference
            // lookup. At index 29 the i<28 guard stops rc from growing, so a fully completed plan
            // leaves diaActual at 29.
            if (msegunda == 5) {
                msegunda=0;

                if(i<28)
                rc++;
                diaActual = rc;
            } else {

                // The key joins the level, "nivel", the routine, "indexRutina", the slot index and
                // "Dia", e.g. "1nivel1indexRutina0Dia". 999 is the default when nothing is stored,
                // and only exactly 100 counts as finished.
                if (prefs.getInt(nivelNum + "nivel" + rutinaNum + "indexRutina" + i + "Dia", 999) == 100) {

                    rc++;
                    diaActual = rc;

                }else{
                    break;
                }

            }
        }
        // Saved so onCreateView can pass this level's current day to its slide.
        diaTemp=diaActual;
        Log.e("diasCompletados", rc+" x ");

        // Copies a stored percentage into each slot. Rest slots get one too, though the adapter
        // hides their progress circle.
        for (int i=0; i<listadeDias.size(); i++){

            listadeDias.get(i).setPorcentaje(prefs.getInt( nivelNum+ rutinaNum+"indexRutina"+i+"Dia", 0));

            // When the level-specific key exists, its value replaces the one read on the line
            // before.
            if(prefs.getInt( nivelNum+"nivel"+ rutinaNum+"indexRutina"+i+"Dia", 999) != 999)
            {
                listadeDias.get(i).setPorcentaje(prefs.getInt( nivelNum+"nivel"+ rutinaNum+"indexRutina"+i+"Dia", 999));
            }else if(prefs.getInt( nivelNum+"nivel"+ rutinaNum+"indexRutina"+i+"Dia", 999) ==100)
            {
                listadeDias.get(i).setPorcentaje(100);
            }




        }

        return listadeDias;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Adapts a list of Dias to plantilla_dias rows. It keeps a reference to the list it is given
     * rather than a copy, so later changes to that list show after a notify call.
     */
    class RVAdapter extends RecyclerView.Adapter<RVAdapter.DiaViewHolder>
    {
        List<Dias> listaDias;

        RVAdapter(List<Dias> listaDias)
        {
            this.listaDias = listaDias;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView)
        {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public DiaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.plantilla_dias, viewGroup, false);
            return new DiaViewHolder(v);
        }

        public class DiaViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linerDia;
            CardView cv;
            TextView txtDia;
            Button btnIniciar;
            ImageView imgDiaDescanso;
            LinearLayout linearPrinciapl;
            TextView txttituloDia;
            AdCircleProgress adCircleProgress;

            /**
             * Looks up each row view once, so binding does not search the layout again.
             */
            DiaViewHolder(View itemView) {
                super(itemView);
                this.cv = itemView.findViewById(R.id.cv);
                this.txtDia = itemView.findViewById(R.id.txtDia);
                this.btnIniciar = itemView.findViewById(R.id.btnIniciar);

                this.imgDiaDescanso = itemView.findViewById(R.id.imgDiaDescanso);
                this.linearPrinciapl = itemView.findViewById(R.id.linearPrinciapl);
                this.txttituloDia = itemView.findViewById(R.id.txttituloDia);
                this.adCircleProgress = itemView.findViewById(R.id.pgb_progress);

            }
        }

        @Override
        public void onBindViewHolder(final DiaViewHolder diaViewHolder, final int i)
        {
            // Only the slot at diaActual shows its start button.
            if(i != diaActual){
                diaViewHolder.btnIniciar.setVisibility(Button.GONE);
            }else{
                diaViewHolder.btnIniciar.setVisibility(Button.VISIBLE);
            }
            // Day 0 marks a rest slot, whose number and title are cleared. Each branch sets every
            // view it touches, because a recycled holder keeps whatever the previous row left.
            if(listaDias.get(i).getDia()!=0){
                diaViewHolder.txtDia.setText(""+listaDias.get(i).getDia());
                diaViewHolder.txttituloDia.setText(R.string.txt_day);
            }else{

                diaViewHolder.txtDia.setText("");
                diaViewHolder.txttituloDia.setText("");

            }


            // Rest slots show the rest image in place of the number and the progress circle.
            if(listaDias.get(i).getDia()==0){
                diaViewHolder.imgDiaDescanso.setVisibility(View.VISIBLE);
                diaViewHolder.txtDia.setVisibility(View.GONE);
                diaViewHolder.adCircleProgress.setVisibility(View.GONE);
            }else{

                diaViewHolder.imgDiaDescanso.setVisibility(View.GONE);
                diaViewHolder.txtDia.setVisibility(View.VISIBLE);
                diaViewHolder.adCircleProgress.setVisibility(View.VISIBLE);
            }

            // Sets the progress and its label on every row, including rest rows where the circle
            // is hidden; a value of 40 shows as "40%".
            diaViewHolder.adCircleProgress.setAdProgress(listaDias.get(i).getPorcentaje());
            diaViewHolder.adCircleProgress.setText(listaDias.get(i).getPorcentaje()+"%");
        }


        @Override
        public int getItemCount()
        {
            // One row per slot, so 30 for lists built by getLista.
            return listaDias.size();
        }
    }
}
