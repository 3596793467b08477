/*
 * Shows a menu of dictionary actions in a list, with a checkbox above it that turns a background
 * notification service on or off. Ticking the box reads one random row from the bundled SQLite
 * table "final" into static fields and passes its English text to the service through
 * ServiceActivity.word before starting it. Tapping a menu row branches on the row's title: Quiz
 * runs two chained single-choice dialogs, first the direction and then the word count, and the
 * count is written into the static range fields of Qanswer and UrduToEnglish before the chosen
 * quiz starts. The static selected field and the fields checkitem and newchechk carry choices
 * between dialogs, and dialogue2 rebuilds the same flow when Next or Start is pressed with nothing
 * picked.
 */
package dictionary.ciencia.technologies;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * The activity is its own list click listener, so every row tap comes back through onItemClick.
 */
public class ListViewMore extends Activity implements AdapterView.OnItemClickListener

{
	
	/**
	 * Database file name handed to ExternalDbOpenHelper by both random-word queries, in the
	 * checkbox handler and in data().
	 */
	private static final String DB_NAME = "dictionary.sqlite";
	static int i;
	
	/**
	 * Menu entries backing the list adapter; onItemClick fetches an entry by the tapped position
	 * and then dispatches on its title text.
	 */
	ArrayList<Car> arrayCars;
     
    ListView listViewCars;
    /**
     * Hold the roman and Urdu columns of the last random row read; each query overwrites them.
     */
    static String s, names;
    
    private View pressedView = null;
    
    String eng1;
    /**
     * Reassigned to a freshly opened database every time a random word is loaded.
     */
    private static SQLiteDatabase database;
    static Integer id;
    CheckBox ser;
    /**
     * Holds "eu" or "ue" once a direction is picked; it is static and never reset here, so a
     * direction chosen earlier still applies when a later dialog's Next is pressed without a new
     * pick.
     */
    public static String selected="";
    AlertDialog levelDialog;
    Intent its;
    
    public static String range="";
    boolean editclicked = false;
    /**
     * -1 means no choice yet; each value is passed as the initial checked item of its dialog, so
     * reopening the dialog shows the previous pick, and Next or Start test for -1 to reroute to
     * dialogue2.
     */
    int checkitem = -1, newchechk = -1;
    SQLiteDatabase db;
    String eng2;
    
    private InterstitialAd interstitial;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.listviewmore);
        
        Log.d("LISSSSSS", "sdasdas");

        // The notification checkbox; its click handler below is what starts or stops
        // ServiceActivity.
        ser =(CheckBox)findViewById(R.id.checkBox1);
        
     // Google Ad  
      	AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests an ad for the banner view in the layout.
        adView.loadAd(adRequest);
        
        // A click listener fires only on user taps, not on the setChecked calls further down, so
        // those calls must start the service themselves.
        ser. setOnClickListener(new View.OnClickListener()
        {
        	public void onClick(View view) {
        		Intent i = new Intent(getApplicationContext(), ServiceActivity.class);
  
            	if (ser.isChecked())
                { 
                	    ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(ListViewMore.this, DB_NAME);
                		database = dbOpenHelper.openDataBase();
                		// ORDER BY RANDOM() LIMIT 1 yields at most one row, so the do-while body
                		// runs once or, on an empty table, not at all, leaving the static fields
                		// with their previous values.
                		String sql = "SELECT id,roman,urdu,eng1,flag FROM final Order BY RANDOM() LIMIT 1 ";
                		Cursor friendCursor = database.rawQuery(sql, null);
                		// moveToFirst followed by the isAfterLast test keeps an empty result from
                		// reading any column.
                		friendCursor.moveToFirst();
                		if(!friendCursor.isAfterLast()){
                			do{
                				
                				// The id column is read as text and parsed; a non-numeric id would
                				// throw NumberFormatException.
                				id=Integer.parseInt(friendCursor.getString(friendCursor.getColumnIndex("id")));
                				s = friendCursor.getString(friendCursor.getColumnIndex("roman"));
                				names = friendCursor.getString(friendCursor.getColumnIndex("urdu"));
                				eng1 = friendCursor.getString(friendCursor.getColumnIndex("eng1"));
                				
                				// A null Urdu or English column is replaced by the dash placeholder.
                				if(names == null)
                				names = "-------";
                				if(eng1 == null)
                				eng1="-------";
                				
                			}while(friendCursor.moveToNext());
                		}
                		friendCursor.close();
                    
                	System.out.println("Checked");

            		//send this data to service not this activity
                    ServiceActivity.word = eng1;	
                // The word is stored in the static ServiceActivity.word before the start request;
                // this field is the only channel this code uses to hand the word to the service.
                startService(i);
                }
            	else
            	{
            		System.out.println("Un-Checked");
            		// Unticking stops the same service class the tick started.
            		stopService(i);
            	}
        	}
        
        });
            	// restore the checkbox and the service from the saved notification state
            	if(ServiceActivity.chec=="a")
            	{
            		// Saved state "a" only unticks the box; no service call is made.
            		ser.setChecked(false);
            	}
            	else if(ServiceActivity.chec=="b")
            	{
            		// Saved state "b" ticks the box and restarts the service without querying a
            		// new word, so ServiceActivity.word keeps whatever was stored before.
            		ser.setChecked(true);
            		ser.setChecked(ser.isChecked());
            		its = new Intent(getApplicationContext(), ServiceActivity.class);
            		startService(its);
            		
            	}
    	
        // Display order follows the add calls below: Quiz, Challenge, Add Word, Rate Us, Share,
        // even though Add Word is built first.
        arrayCars = new ArrayList<Car>();
        
        
        // These title strings double as the keys compared in onItemClick, so changing a title also
        // means changing the matching equals check.
        Car addWord     = new Car( R.drawable.addword, "Add Word", "Add words to the dictionary database" );
        Car quiz        = new Car( R.drawable.quiz, "Quiz", "Challenge your knowledge" );
        Car challenge   = new Car( R.drawable.challengefriend, "Challenge Your Friends", "Play with your friends by asking difficult meanings" );
        Car rateUs      = new Car( R.drawable.rateus, "Rate Us", "" );
        Car share       = new Car( R.drawable.share, "Share", "" );
        
        arrayCars.add(quiz);
        arrayCars.add(challenge);
        arrayCars.add(addWord);
        arrayCars.add(rateUs);
        arrayCars.add( share );
        
        
        // The heading above the checkbox is set in code rather than taken from the layout.
        TextView tv = (TextView)findViewById(R.id.textView1);
    	tv.setText("Daily Notifications");
        
        listViewCars = (ListView)findViewById(R.id.list_cars);
 
        // The adapter receives the same list that onItemClick indexes, keeping positions in step
        // with entries.
        ListCarsAdapter adapter = new ListCarsAdapter(this, arrayCars);
        listViewCars.setAdapter(adapter);
        listViewCars.setOnItemClickListener(this);
        
        
	}
	
	
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,long arg3) 
	{
		// Position picks the entry, but the branch is chosen by its model title; for example,
		// tapping the first row yields "Quiz".
		Car selectedCar = arrayCars.get(position);
        String model = selectedCar.getModel();

        if (model.equals("Challenge Your Friends"))
        {
        	final CharSequence[] items=
    			{
                        " 10 Words "," 20 Words ", " 50 Words ", " 100 Words "
                    };
        	
        	// The challenge path offers only the direction; it never asks for a word count.
        	final CharSequence[] items1=
    			{
                      " English To Urdu "," Urdu to English "
                    };
        	
        	ContextThemeWrapper cw = new ContextThemeWrapper( this, R.style.AppTheme );
		    AlertDialog.Builder builder1 = new AlertDialog.Builder(cw);
		    builder1.setTitle(Html.fromHtml("<font  color='#F57319'><small>Select Language:</small></font>"));
		    builder1.setIcon(R.drawable.quizwhite);
        	// Initial selection -1 leaves nothing checked on each opening, and picking here
        	// updates selected but not checkitem.
        	builder1.setSingleChoiceItems(items1, -1,
                    new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {

                    switch (item) {
                    case 0:
                    	selected="eu";
    					break;
                    case 1:
                    	selected="ue";
    					break;
                    
                    default:
                    	break;
                    }
                }
            });

        	builder1.setPositiveButton("Next",
                    new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // "ue" opens QanswerChallange2 and "eu" opens QanswerChallange; if selected is
                    // still empty, Next just closes the dialog.
                    if(selected.contentEquals("ue"))
                    {
                    	Intent i = new Intent(getApplicationContext(), QanswerChallange2.class);
                    	startActivity(i);
                    }
                    else if(selected.contentEquals("eu"))
                    {
                    	Intent i = new Intent(getApplicationContext(), QanswerChallange.class);
                    	startActivity(i);

                    }
                }
            	});
        	// show() builds and displays a dialog, while create() below builds a second, separate
        	// one that is stored in levelDialog.
        	builder1.show();
        	levelDialog= builder1.create();

            
            
        }
        else if(model.equals("Add Word"))
        {
        	Intent i = new Intent(getApplicationContext(), AddWord.class);
        	startActivity(i);
        }
        else if(model.equals("Quiz"))
        {
        	final CharSequence[] items=
    			{
                        " 10 Words "," 20 Words ", " 50 Words ", " 100 Words "
                    };
        	
        	final CharSequence[] items1=
    			{
                        " English To Urdu "," Urdu to English "
                    };
        	ContextThemeWrapper cw = new ContextThemeWrapper( this, R.style.AppTheme );
		    AlertDialog.Builder builder1 = new AlertDialog.Builder(cw);
		    builder1.setTitle(Html.fromHtml("<font  color='#F57319'><small>Select Language:</small></font>"));
		    builder1.setIcon(R.drawable.quizwhite);
        	// Passing checkitem restores the direction picked in an earlier Quiz or dialogue2
        	// session.
        	builder1.setSingleChoiceItems(items1, checkitem,
                    new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {

                    switch (item) {
                    case 0:
                    	selected="eu";
                    	
                    	checkitem = 0;
    					break;

                    case 1:
                    	selected = "ue";
                    	checkitem = 1;
						break;
                    
                    default:
                    	break;
                    }
                }
            });

        	builder1.setPositiveButton("Next",
                    new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // With no direction chosen, the toast is shown and dialogue2 rebuilds the
                    // language step; the positive button has already dismissed this dialog.
                    if(checkitem == -1){
                    	Toast.makeText(getApplicationContext(), "Select first", Toast.LENGTH_LONG).show();
                    	dialogue2();
                    }
                    else if(checkitem == 0 || checkitem ==1){
              	    
                    	ContextThemeWrapper cw = new ContextThemeWrapper( ListViewMore.this, R.style.AppTheme );
    		    	    AlertDialog.Builder builder = new AlertDialog.Builder(cw);
    			        builder.setTitle(Html.fromHtml("<font  color='#F57319'><small>Select number of words:</small></font>"));
    	                builder.setIcon(R.drawable.quizwhite);
    	            	// newchechk preselects the count chosen last time, so a returning user can
    	            	// press Start right away.
    	            	builder.setSingleChoiceItems(items, newchechk,
    	                        new DialogInterface.OnClickListener() {
    	                    public void onClick(DialogInterface dialog, int item) {

    	                        switch (item) {
    	                        case 0:
    	                        	// Both range fields are set whatever the direction, so either
    	                        	// quiz finds the count; for example, " 50 Words " is index 2,
    	                        	// giving range 50 and newchechk 2.
    	                        	Qanswer.range = 10;
                                	UrduToEnglish.range = 10;
                                	    newchechk = 0;
    	        					break;
    	                        case 1:
    	                        	Qanswer.range = 20;
                                	UrduToEnglish.range = 20;
                                	    newchechk = 1;
    	        					break;
    	                        case 2:
    	                        	Qanswer.range = 50;
    		    	            	UrduToEnglish.range = 50;
    		    	            		newchechk = 2;
    		        					break;
    	                        case 3:
    	                        	Qanswer.range = 100;
                                	UrduToEnglish.range = 100;
                                	    newchechk = 3;
    	        					break;
    	                        case 4:
    	                        	Qanswer.range = 100;
                                	UrduToEnglish.range = 100;
                                	    newchechk = 4;
    	        					break;
    	                      
    	                        
    	                        default:
    	                        	break;
    	                        }
    	                    }
    	                });	
    	                
    	                
    	        	builder.setPositiveButton("Start",
    	                    new DialogInterface.OnClickListener() {
    	                public void onClick(DialogInterface dialog, int which) {
    	                        // A missing count sends the user back through dialogue2, which
    	                        // starts again at the language step.
    	                        if(newchechk == -1){
    	                        	Toast.makeText(getApplicationContext(), "Select first", Toast.LENGTH_LONG).show();
    	                        	dialogue2();
    	                        }
    	                        else if(selected.contentEquals("ue"))
    	                        {
    	                        	Intent i = new Intent(getApplicationContext(), UrduToEnglish.class);
    	                        	startActivity(i);
    	                        	// Unlike dialogue2's Start, this path finishes the menu
    	                        	// activity after starting the quiz.
    	                        	finish();
    	                        }
    	                        else if(selected.contentEquals("eu"))
    	                        {
    	                        	Intent i = new Intent(getApplicationContext(), Qanswer.class);
    	                        	startActivity(i);
    	                        	finish();
    	                        }
    	                }
    	                
    	        	});
    				
    	        	builder.show();
    	        	levelDialog= builder.create();
    	        	
                	
                }
                
                }
        	});
        	
        	
        	builder1.show();
        	levelDialog= builder1.create();

            
        }
        else if(model.equals("Add Word"))
        {
        	// This second Add Word check repeats the earlier branch's action of opening AddWord.
        	Intent i = new Intent(getApplicationContext(), AddWord.class);
        	startActivity(i);

        }
        
        else if(model.equals("Rate Us"))
        {
            // Opens the app's store listing in whatever app handles the view intent.
            Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "https://play.google.com/store/apps/details?id=ciencia.dictionary.pro.technologies&hl=en" ) );
            startActivity( browse );
        }
        else if(model.equals("Share"))
        {
        	Intent share = new Intent(Intent.ACTION_SEND);
  		    share.setType("text/plain");
  		    // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET lets the system drop the share target from this
  		    // task when the task is reset from the launcher.
  		    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
  		    share.putExtra(Intent.EXTRA_SUBJECT, "Check this excellent app at:\n");
  		    share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=ciencia.dictionary.pro.technologies&hl=en");
  		    // The chooser lets the user pick the target app; the subject and text extras carry the
  		    // message and link.
  		    startActivity(Intent.createChooser(share, "Share link!"));

        }
        else if(model.equals("Buy Premium Version"))
        {
            Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "https://play.google.com/store/apps/details?id=ciencia.dictionary.pro.technologies&hl=en" ) );
            startActivity( browse );
        }
    }
	
	
	/**
	 * Runs the same one-row random query as the checkbox handler and fills the static id, s, names
	 * and eng1 fields, but starts no service.
	 */
	public void data() {
		
		ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(ListViewMore.this, DB_NAME);
		database = dbOpenHelper.openDataBase();
		String sql = "SELECT id,roman,urdu,eng1,flag FROM final Order BY RANDOM() LIMIT 1 ";
		Cursor friendCursor = database.rawQuery(sql, null);
		friendCursor.moveToFirst();
		if(!friendCursor.isAfterLast()){
			do{
				
				id=Integer.parseInt(friendCursor.getString(friendCursor.getColumnIndex("id")));
				s = friendCursor.getString(friendCursor.getColumnIndex("roman"));
				names = friendCursor.getString(friendCursor.getColumnIndex("urdu"));
				eng1 = friendCursor.getString(friendCursor.getColumnIndex("eng1"));
				
				if(names == null)
				names = "-------";
				if(eng1 == null)
				eng1="-------";
				
			}while(friendCursor.moveToNext());

		}
		
		friendCursor.close();

	}
	// DIALOGUE OF SELECT LANGUAGE FOR INTENT 
	public void dialogue2()
	{
		// Same two-step flow as the Quiz branch, except that each pick shows a toast, the count
		// dialog uses the quiz icon, and Start does not finish this activity.
		final CharSequence[] items=
			{
                    " 10 Words "," 20 Words ", " 50 Words ", " 100 Words "
                };
    	
    	final CharSequence[] items1=
			{
                      " English To Urdu "," Urdu to English "
                    };
		ContextThemeWrapper cw = new ContextThemeWrapper( this, R.style.AppTheme );
	    AlertDialog.Builder builder1 = new AlertDialog.Builder(cw);
	    builder1.setTitle(Html.fromHtml("<font  color='#F57319'><small>Select Language:</small></font>"));
	    builder1.setIcon(R.drawable.quizwhite);
    	// checkitem keeps the earlier pick, so a retry reached from an empty Next opens with the
    	// last direction still checked.
    	builder1.setSingleChoiceItems(items1, checkitem,
                new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                switch (item) {
                case 0:
                	selected="eu";
                	
                	checkitem = 0;
                	Toast.makeText(getApplicationContext(), "Selected E TO U", Toast.LENGTH_LONG).show();
					break;

                case 1:
                	selected = "ue";
                	checkitem = 1;
                
                	Toast.makeText(getApplicationContext(), "Selected U TO E", Toast.LENGTH_LONG).show();
					break;
                
                default:
                	break;
                }
            }
        });
	    

    	builder1.setPositiveButton("Next",
                new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The retry calls dialogue2 from inside itself; every empty Next builds a fresh
                // dialog rather than reusing the dismissed one.
                if(checkitem == -1){
                	Toast.makeText(getApplicationContext(), "Please select the radio button first", Toast.LENGTH_LONG).show();
                	dialogue2();
                }
                else if(checkitem == 0 || checkitem ==1){
            	    
                	ContextThemeWrapper cw = new ContextThemeWrapper( ListViewMore.this, R.style.AppTheme );
		    	    AlertDialog.Builder builder = new AlertDialog.Builder(cw);
			        builder.setTitle(Html.fromHtml("<font  color='#F57319'><small>Select number of words:</small></font>"));
	                builder.setIcon(R.drawable.quiz);
	            	// The count dialog is built only after a direction exists, so the Start
	            	// handler can rely on selected being "eu" or "ue" unless the count is still
	            	// missing.
	            	builder.setSingleChoiceItems(items, newchechk,
	                        new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int item) {

	                        switch (item) {
	                        case 0:
	                        	Qanswer.range = 10;
	                        	UrduToEnglish.range = 10;
	                        		newchechk = 0;
	                        		Toast.makeText(getApplicationContext(), "10 Words", Toast.LENGTH_LONG).show();
	        					break;
	                        case 1:
	                        	Qanswer.range = 20;
	                        	UrduToEnglish.range = 20;
	                        	    newchechk = 1;
	                        	    Toast.makeText(getApplicationContext(), "20 Words", Toast.LENGTH_LONG).show();
	        					break;
	                        case 2:
	                        	Qanswer.range = 50;
		    	            	UrduToEnglish.range = 50;
		    	            		newchechk = 2;
		    	            		Toast.makeText(getApplicationContext(), "50 Words", Toast.LENGTH_LONG).show();
		        					break;
	                        case 3:
	                        	Qanswer.range = 100;
	                        	UrduToEnglish.range = 100;
	                        	    newchechk = 3;
	                        	    Toast.makeText(getApplicationContext(), "100 Words", Toast.LENGTH_LONG).show();
	        					break;
	                        case 4:
	                        	Qanswer.range = 100;
	                        	UrduToEnglish.range = 100;
	                        	    newchechk = 4;
	                        	    Toast.makeText(getApplicationContext(), "100 Words", Toast.LENGTH_LONG).show();
	        					break;
	                      
	                        
	                        default:
	                        	break;
	                        }
	                    }
	                });	
	                
	                
	        	builder.setPositiveButton("Start",
	                    new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	                        // No count chosen restarts the whole flow from the direction step, not
	                        // from the count step.
	                        if(newchechk == -1){
	                        	Toast.makeText(getApplicationContext(), "Select plz", Toast.LENGTH_LONG).show();
	                        	dialogue2();
	                        }
	                        else if(selected.contentEquals("ue"))
	                        {
	                        	Intent i = new Intent(getApplicationContext(), UrduToEnglish.class);
	                        	startActivity(i);
	                        
	                        }
	                        else if(selected.contentEquals("eu"))
	                        {
	                        	Intent i = new Intent(getApplicationContext(), Qanswer.class);
	                        	startActivity(i);
	                        
	                        }
	                }
	                
	        	});
				
	        	builder.show();
	        	levelDialog= builder.create();
	        	
            	
            }
            
            }
    	});
    	
    	
    	builder1.show();
    	levelDialog= builder1.create();
	}
	
	@Override
	public void onBackPressed() {
			// Back asks for confirmation before leaving; the positive button is labelled "No" and
			// just closes the dialog, while the negative "Yes" finishes the activity.
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
	        dialog.setMessage("Would you like to exit");  
	        dialog.setPositiveButton("No", new DialogInterface.OnClickListener() 
	        {  
	           @Override  
	           public void onClick(DialogInterface dialog, int which) {  
	           }  
	        });  
	        dialog.setNegativeButton("Yes", new DialogInterface.OnClickListener() 
	        {  
	           @Override  
	           public void onClick(DialogInterface dialog, int which) {
	              finish();
	              
	              
	           }  
	        });  
	        // The message view exists only after the dialog is shown, so the lookup and centering
	        // must come after show().
	        AlertDialog alert = dialog.show();
	        TextView messageText = (TextView)alert.findViewById(android.R.id.message);
	        messageText.setGravity(Gravity.CENTER);
	        alert.show();
	}
	
}
