/*
 * Hosts a menu screen whose buttons open other screens, a checkbox that starts or stops a
 * background service, and dialog flows that pick a quiz language and word count before launching a
 * quiz activity. The language choice is kept in the static field selected, and the word count is
 * written into static range fields of the quiz classes. Because of this, later OK handlers and the
 * launched activities read values set by earlier dialog taps. The random method reopens the
 * bundled database and reads one random row into static fields. It then shows that row in a dialog
 * whose share button sends the word as plain text.
 */
package dictionary.ciencia.technologies;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

public class More extends Activity{
	 
	 SQLiteDatabase db;
	boolean editclicked = false;
	String eng1,eng2;
	private static final String DB_NAME ="dictionary.sqlite";
	/**
	 * Static, so it is shared across instances; random assigns a freshly opened handle on each
	 * call and closes it before building the dialog.
	 */
	private static SQLiteDatabase database;
	AlertDialog levelDialog;
	/**
	 * The fields id, s and names are static, so they keep the last random word's values across
	 * calls and activity instances; the share handler reads s and names after the database is
	 * already closed.
	 */
	static Integer id;
	/**
	 * Holds "eu" or "ue" from a language dialog and starts empty; being static, it keeps the
	 * previous choice, so a later OK press with no new selection reuses it.
	 */
	public static String selected="";
	public static String range="";
	static int i;
	CheckBox ser;
	static String s,names;
	
		 
	@Override
		public void onCreate(Bundle savedInstanceState)
	{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.more);
			
			Button button1 = (Button) findViewById(R.id.button1);
			Button button2 = (Button) findViewById(R.id.button2);
			Button chal = (Button) findViewById(R.id.challange);
			 Log.d("Challahe","ASDASDAS");
			
			
		
			  // The challenge flow shows only the language dialog; OK launches UrduToEnglish for
			  // "ue" or QanswerChallange for "eu", and does nothing while selected is still empty.
			  chal.setOnClickListener(new View.OnClickListener() {
			            public void onClick(View v) {
			            	Log.d("Challahe","ASDASDAS");
			            	
			            	
			            	
			            	final CharSequence[] items = {" 10 Words "," 20 Words "," 50 Words "," 100 Words "};
			            	final CharSequence[] items1 = {" English To Urdu "," Urdu to English "};
			            	AlertDialog.Builder builder1 = new AlertDialog.Builder(More.this);
							builder1.setTitle(Html.fromHtml("<font color='#ffffff'><b>Select Language:</b></font>"));
							builder1.setIcon(R.drawable.icon);
							// The -1 leaves no item pre-checked, so selected changes only when the
							// user actually taps a row.
							builder1.setSingleChoiceItems(items1, -1,  new DialogInterface.OnClickListener() {
								
										public void onClick(DialogInterface dialog, int item){
											switch(item){
											case 0: selected ="eu";Toast.makeText(getApplicationContext(), "Selected E TO U", Toast.LENGTH_LONG).show(); break;
											case 1: selected ="ue";Toast.makeText(getApplicationContext(), "Selected U TO E", Toast.LENGTH_LONG).show(); break;
											
											
											}
											
										}
									});
							builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {

		                        public void onClick(DialogInterface dialog, int which) {
		                        	if(selected.contentEquals("ue")){
		                      		  Intent i = new Intent(getApplicationContext(),UrduToEnglish.class);
		               					startActivity(i);}else if (selected.contentEquals("eu")){
		               						Intent i1 = new Intent(getApplicationContext(),QanswerChallange.class);
		               						startActivity(i1);
		               					}
		                          
		                        }

								
		                    });
							
							builder1.show();
							levelDialog =builder1.create();
			            	

							
			               					}
			         
			   });
			    
			    
			    
			 
			// Checking starts ServiceActivity as a service and unchecking stops it, using an
			// intent for the same component in both branches.
			ser = (CheckBox) findViewById(R.id.checkBox1);
			ser.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent i = new Intent(getApplicationContext(), ServiceActivity.class);
					if (ser.isChecked()) {

						System.out.println("Checked");
						startService(i);
					} else {
						System.out.println("Un-Checked");
						stopService(i);

					}
				}
				
				
			});

			
			button1.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	              Intent i = new Intent(getApplicationContext(),TodayWord.class);
					startActivity(i);
	            }
	        });
			
			button2.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	              Intent i = new Intent(getApplicationContext(),AddWord.class);
					startActivity(i);
	            }
	        });
			
			
		}
	
	/**
	 * Starts ServiceActivity whatever the checkbox state is, and the checkbox is not updated here.
	 */
	public void startService(View view){
		startService(new Intent(this, ServiceActivity.class));
	}
	
	/**
	 * Two chained dialogs: the range dialog is built and shown only inside the language dialog's
	 * OK handler, so the language is always picked first, and the range dialog's OK then launches
	 * the quiz according to selected.
	 */
	public void quiz(View view){
		final CharSequence[] items = {" 10 Words "," 20 Words "," 50 Words "," 100 Words "};
	final CharSequence[] items1 = {" English To Urdu "," Urdu to English "};
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		builder1.setTitle(Html.fromHtml("<font color='#ffffff'><b>Select Language:</b></font>"));
		builder1.setIcon(R.drawable.icon);
		builder1.setSingleChoiceItems(items1, -1,  new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int item){
		switch(item){
		case 0: selected ="eu";
		Toast.makeText(getApplicationContext(), "Selected E TO U", Toast.LENGTH_LONG).show(); break;

		case 1: selected ="ue";
		Toast.makeText(getApplicationContext(), "Selected U TO E", Toast.LENGTH_LONG).show(); break;

		}

		}
		});
		
		builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {


			public void onClick(DialogInterface dialog, int which) {
		
				
				
				
				 AlertDialog.Builder builder = new AlertDialog.Builder(More.this);
			 		builder.setTitle(Html.fromHtml("<font color='#ffffff'><b>Select quiz range:</b></font>"));
			 		builder.setIcon(R.drawable.icon);
					// Each choice writes the same count into both Qanswer.range and
					// UrduToEnglish.range, so whichever quiz starts next reads it; tapping " 50
					// Words " at index 2 sets both to 50. With no tap, both keep their earlier
					// values.
					builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item){
						switch(item){
						case 0: Qanswer.range = 10;
						UrduToEnglish.range = 10;
						Toast.makeText(getApplicationContext(), "10 Words", Toast.LENGTH_LONG).show(); break;
						case 1:Qanswer.range = 20;
						UrduToEnglish.range = 20;
						Toast.makeText(getApplicationContext(), "20 Words", Toast.LENGTH_LONG).show(); break;

						case 2: Qanswer.range = 50;
						UrduToEnglish.range = 50;
						Toast.makeText(getApplicationContext(), "50 Words", Toast.LENGTH_LONG).show(); break;
				case 3: Qanswer.range = 100; 	
				UrduToEnglish.range = 100;
				Toast.makeText(getApplicationContext(), "100 Words", Toast.LENGTH_LONG).show(); break;
				case 4: Qanswer.range = 100;
				UrduToEnglish.range = 100;
				Toast.makeText(getApplicationContext(), "100 Words", Toast.LENGTH_LONG).show(); break;
						}
				
						}
						});
					
					

					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                        	// In this flow "eu" opens Qanswer, while the challenge button opens
                        	// QanswerChallange for the same choice.
                        	if(selected.contentEquals("ue")){
	                      		  Intent i = new Intent(getApplicationContext(),UrduToEnglish.class);
	               					startActivity(i);}else if (selected.contentEquals("eu")){
	               						Intent i1 = new Intent(getApplicationContext(),Qanswer.class);
	               						
	               						startActivity(i1);
	               					}
                          
                        }

						
                    });
			
			
			
			
			
			 
			 
			
				builder.show();
			 	 levelDialog =builder.create();
			}
		});
		 
					 
					  builder1.show();
					  levelDialog =builder1.create();
	
	}
	
	



	/**
	 * Reopens the database on every call, closing it once read, and shows one randomly chosen row
	 * in a dialog with share, favourite and dismiss buttons.
	 */
	public void random(View v){

		
		
		
		 // A new helper and handle are made per call; the handle is closed right after the read,
		 // so the dialog and its share button work only from the copied strings.
		 ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(this, DB_NAME);
  			database = dbOpenHelper.openDataBase();
  	
	        // ORDER BY RANDOM() with LIMIT 1 returns at most one row, so the do-while body runs
	        // once or not at all.
	        String sql = "SELECT id,roman,urdu,eng1,flag FROM final Order BY RANDOM() LIMIT 1 ";
		
			Cursor friendCursor = database.rawQuery(sql, null);
			friendCursor.moveToFirst();
			// On an empty result nothing is assigned, and the dialog shows whatever s, names and
			// eng1 held from an earlier call, which is null on the first call.
			if (!friendCursor.isAfterLast()) {
				do {
					// The id column is read as text and parsed, so a null or non-numeric value
					// makes parseInt throw NumberFormatException.
					id = Integer.parseInt(friendCursor.getString(friendCursor.getColumnIndex("id")));
					s = friendCursor.getString(friendCursor.getColumnIndex("roman"));
					names = friendCursor.getString(friendCursor.getColumnIndex("urdu"));
					eng1 = friendCursor.getString(friendCursor.getColumnIndex("eng1"));
				// Each null column gets the placeholder.
				if(names==null){
					names = "-------";
					}
				if(eng1==null){
					eng1 = "-------";
					}
				
					
					
				} while (friendCursor.moveToNext());
			}
			friendCursor.close();
			database.close();
				
				 
				  // The title uses s without a placeholder, so a null roman value appears as the
				  // text "null" through string concatenation.
				  AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			 	  
			 	  // set title
			 	 alertDialog.setTitle("Word    "+s);
			 	  
			 	  
			 	  // set dialog message
			 	 
			 	  
			 		alertDialog.setMessage(names+"\n" +eng1);
			      alertDialog.setIcon(R.drawable.u2e);
			 	 
			 	
			 	  // on pressing share button
			 	  alertDialog.setPositiveButton("Share ", new DialogInterface.OnClickListener() {
			 	  public void onClick(DialogInterface dialog, int which) {
			 	  
			 		  Toast.makeText(getApplicationContext(), "share", Toast.LENGTH_SHORT).show();
			 		  
		               
		                 
		                  // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET marks the launched activity so it
		                  // is cleared from the task when the task is reset from the launcher.
		                  Intent share = new Intent(Intent.ACTION_SEND);
		                  share.setType("text/plain");
		                  share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		                  
		                  // Add data to the intent, the receiving app will decide
		                  // what to do with it.
		                  share.putExtra(Intent.EXTRA_SUBJECT, "Roman Urdu Dictionary:\n");
		                  // The parts are joined without separators: names "X" and s "y" give text
		                  // starting "UrduXRomany".
		                  share.putExtra(Intent.EXTRA_TEXT,"Urdu"+names +"Roman"+ s  +"GET IT ON https://play.google.com/store/apps/details?id=ciencia.dictionary.pro.technologies&hl=en");
		                 
		                  // createChooser shows the app picker on every share instead of reusing a
		                  // default app.
		                  startActivity(Intent.createChooser(share, "Share link!"));
		               
			 	  
			 	  }
			 	  });
			 	  // on pressing cancel button
			 		 alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			 	  			public void onClick(DialogInterface dialog, int which) {
			 	  			Toast.makeText(getApplicationContext(), "You clicked on NO", Toast.LENGTH_SHORT).show();
			 	  			}
			 	  });
			 	  
			 	// on pressing favourite button
			 		 alertDialog.setNeutralButton("Favourite", new DialogInterface.OnClickListener() {
			 	  			// Favourite and NO only show a toast; neither of them writes anything
			 	  			// to the database.
			 	  			public void onClick(DialogInterface dialog, int which) {
			 	  			Toast.makeText(getApplicationContext(), "Favourite", Toast.LENGTH_SHORT).show();
			 	  			}
			 	  });
			 	
			 	  // Showing Alert Message
			 	  alertDialog.show();
		
		
		
		
	}
	
	}
