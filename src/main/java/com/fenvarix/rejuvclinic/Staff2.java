/*
 * Profile screen for one staff member, built from a Staff2Obj passed as a serializable intent
 * extra. onCreate fills in the name, title, hours, HTML description, services, four product names
 * and product images loaded with Picasso. It picks the appointment button's label and action from
 * the salon's booking types combined with the staff member's requestApptType. It also loads the
 * gallery URLs into GalleryUrlActivity's static lists for the portfolio button and wires the call
 * button. The remaining methods open login and booking flows, a two-choice booking dialog, and a
 * product detail screen for a product slot.
 */
package com.fenvarix.rejuvclinic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenvarix.rejuvclinic.bookonline.BookOnline;
import com.fenvarix.rejuvclinic.cache.CircleImageView;
import com.fenvarix.rejuvclinic.constants.Globals;
import com.fenvarix.rejuvclinic.constants.Keys;
import com.fenvarix.rejuvclinic.gallery.GalleryUrlActivity;
import com.fenvarix.rejuvclinic.header.Header;
import com.fenvarix.rejuvclinic.integration.BookLogin;
import com.fenvarix.rejuvclinic.integration.CustomLogin;
import com.fenvarix.utilslib.Utils;

import java.util.ArrayList;

public class Staff2 extends DynamicPermissionsActivity implements View.OnClickListener{
	
	Context ctx;
	/**
	 * Static: holds the most recently opened staff member and is replaced on each onCreate.
	 */
	public static Staff2Obj staff2Obj;
	TextView staff_name,staff_title,staff_desc,prod1,prod2,prod3,prod4,hours,shours;
	ImageView profile_pic,prod1_image,prod2_image,prod3_image,prod4_image;
	Button portPolio,RequestAppt,call;
	EditText staffServices;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newmyprofile);
		
		ctx = this;
		
		// The launching Intent must carry a Staff2Obj under "staff2Obj", because the header title
		// right below already dereferences it.
		staff2Obj = (Staff2Obj) getIntent().getSerializableExtra("staff2Obj");
		
		Header myHeader = (Header)findViewById(R.id.header);
		myHeader.setActivityAndTitle(this, staff2Obj.getName());
		
		staff_name = (TextView)findViewById(R.id.staff_name);
		staff_title = (TextView)findViewById(R.id.staff_title);
		
		hours = (TextView) findViewById(R.id.days);
		shours = (TextView) findViewById(R.id.shours);
		
		staff_desc = (TextView)findViewById(R.id.staff_desc);
		prod1 = (TextView)findViewById(R.id.prod_text1);
		prod2 = (TextView)findViewById(R.id.prod_text2);
		prod3 = (TextView)findViewById(R.id.prod_text3);
		prod4 = (TextView)findViewById(R.id.prod_text4);
		
		staffServices = (EditText)findViewById(R.id.staff_services);
		

		prod1_image = (ImageView)findViewById(R.id.prod_image1);
		prod2_image = (ImageView)findViewById(R.id.prod_image2);
		prod3_image = (ImageView)findViewById(R.id.prod_image3);
		prod4_image = (ImageView)findViewById(R.id.prod_image4);
		
		profile_pic = (CircleImageView)findViewById(R.id.profile_pic);

		portPolio = (Button)findViewById(R.id.portfolio);
		RequestAppt = (Button)findViewById(R.id.request_appt);
		call = (Button)findViewById(R.id.call);

		Utils.log(this, "Globals.getBookingTypes(this) : " + Globals.getBookingTypes(this));

		// "No", in any letter case, hides the button whatever booking types the salon has.
		if (staff2Obj.show_staff_request_appt.equalsIgnoreCase("No")){
			RequestAppt.setVisibility(View.GONE);
		} else {
			RequestAppt.setVisibility(View.VISIBLE);
			// Branches are tried in order. Type "1" qualifies only for Book Online, "2" only for a
			// new request, and "3" for either. For example, a salon with both types and staff type
			// "3" gets "Request Service". The same staff member at a salon with only Book Online
			// falls to the second branch. Type "1" at a request-only salon matches no branch, so
			// the button is hidden.
			if (Globals.getBookingTypes(this).contains(Keys.BOOK_ONLINE) && Globals.getBookingTypes(this).contains(Keys.REQUEST_A_NEW_APPT) && staff2Obj.requestApptType.equals("3")){
				RequestAppt.setText("Request Service");
				// The "staff@" prefix plus the name is passed so the shared appointment chooser
				// knows which staff member it came from.
				RequestAppt.setOnClickListener(view -> Globals.appts(Staff2List.staffactivity, Staff2.this, ctx, false, "staff@" + staff2Obj.getName(), "", ""));
			}else if (Globals.getBookingTypes(this).contains(Keys.BOOK_ONLINE) && (staff2Obj.requestApptType.equals("1") || staff2Obj.requestApptType.equals("3"))) {
				RequestAppt.setText("Book Online");
				RequestAppt.setOnClickListener(view -> new Globals.GetBookOnlineTerms(ctx).execute());
			} else if (Globals.getBookingTypes(this).contains(Keys.REQUEST_A_NEW_APPT) && (staff2Obj.requestApptType.equals("2") || staff2Obj.requestApptType.equals("3"))){
				RequestAppt.setText("Request a new Appt");
				RequestAppt.setOnClickListener(view -> {
					Intent i = new Intent(ctx, Reservation.class);
					i.putExtra("stylist_name", staff2Obj.getName());
					startActivity(i);
				});
			} else {
				RequestAppt.setVisibility(View.GONE);
			}
		}
		
		staff_name.setText(staff2Obj.getName());
		staff_title.setText(staff2Obj.getDesignation());

		// The staff member's own hours are shown when non-blank; otherwise the salon-wide hours
		// are shown under a different heading.
		if (staff2Obj != null && !TextUtils.isEmpty(staff2Obj.getHours())) {
			shours.setText("My Hours");
			hours.setText(staff2Obj.getHours());
		}else {
			shours.setText("Salon Hours");
			hours.setText(Globals.getSalonHours(this));
		}

		// The description is rendered as HTML, so tags in it format the text rather than appearing
		// literally.
		staff_desc.setText(Html.fromHtml(staff2Obj.getDescription()));
		
		staffServices.setText(staff2Obj.getStaff_services());
		
		prod1.setText(staff2Obj.getProduct1_name());
		prod2.setText(staff2Obj.getProduct2_name());
		prod3.setText(staff2Obj.getProduct3_name());
		prod4.setText(staff2Obj.getProduct4_name());
		
		// A blank URL skips loading and leaves the layout's default image. The profile photo is
		// cropped to fill 500x500, while product images are fitted inside 200x200.
		if(staff2Obj.getImage().trim().length()>0){
			
			Picasso.get().load(staff2Obj.getImage()).placeholder(R.drawable.loading_icon).resize(500, 500).centerCrop().into(profile_pic);
		}
        
		if(staff2Obj.getProduct1().trim().length()>0){
			
			Picasso.get().load(staff2Obj.getProduct1()).placeholder(R.drawable.loading_icon).resize(200, 200).centerInside().into(prod1_image);
		}
     
		if(staff2Obj.getProduct2().trim().length()>0){
			
			Picasso.get().load(staff2Obj.getProduct2()).placeholder(R.drawable.loading_icon).resize(200, 200).centerInside().into(prod2_image);
		}
     
		if(staff2Obj.getProduct3().trim().length()>0){
			
			Picasso.get().load(staff2Obj.getProduct3()).placeholder(R.drawable.loading_icon).resize(200, 200).centerInside().into(prod3_image);
		}
     
		if(staff2Obj.getProduct4().trim().length()>0){
			
			Picasso.get().load(staff2Obj.getProduct4()).placeholder(R.drawable.loading_icon).resize(200, 200).centerInside().into(prod4_image);
		}

		// The gallery is handed over through static lists on GalleryUrlActivity, which are reset
		// here on every open. Blank entries are skipped (split gives one "" for an empty gallery
		// URL), so a staff member without a gallery gets the alert below.
		String[] arr = staff2Obj.getGallery_url().split(",");
		
		GalleryUrlActivity.items = new ArrayList<String>();
		GalleryUrlActivity.itemNames = new ArrayList<String>();
		GalleryUrlActivity.itemdesc = new ArrayList<String>();
		
		// The three lists grow together so they stay index-aligned. For example, "a.jpg,,b.jpg"
		// gives items a.jpg and b.jpg, each with an empty name and description.
		for (int i = 0; i < arr.length; i++) {
			if (arr[i].trim().length() == 0)
				continue;
			GalleryUrlActivity.items.add(arr[i]);
			GalleryUrlActivity.itemNames.add("");
			GalleryUrlActivity.itemdesc.add("");
		}
		
		portPolio.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// The static list is checked at click time, so it reflects the staff member loaded
				// last.
				if(GalleryUrlActivity.items.size()!=0){
					
					Intent intent = new Intent(Staff2.this,GalleryUrlActivity.class);
					startActivity(intent);
				}else{
					Globals.showAlert(Staff2.this, "My Works", "No Gallery found.");
				}
				
			}
		});

		call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Dialing is handled by the Call class.
				new Call().call(ctx);;
			}
		});
		}
	
	/**
	 * Sets LOGIN_TYPE to 3 before leaving. A stored non-blank slc_id goes straight to BookOnline.
	 * Otherwise a login screen is opened: BookLogin when LOGIN_SCREEN_TYPE is 1, CustomLogin for
	 * any other value.
	 */
	public void bookOnline() {
		Globals.LOGIN_TYPE = 3;
		String slcid = Globals.loadPreferences(ctx, "slc_id");
		if (slcid.trim().length() > 0) {
			Intent intent = new Intent(ctx, BookOnline.class);
			startActivity(intent);
		} else 	if(Globals.LOGIN_SCREEN_TYPE==1){
			Intent intent = new Intent(ctx, BookLogin.class);
			startActivity(intent);
		}else{
			Intent intent = new Intent(ctx, CustomLogin.class);
			startActivity(intent);
		}
	}
	
	/**
	 * Does nothing when no appointment URL is stored.
	 */
	public void requestAppt(){
		String url = Globals.loadPreferences(ctx, "appt_url");
		if (url.length() != 0)
			Globals.loadUrlInWebView(ctx,"Book Online",url);
	}
	
	
	/**
	 * Offers both booking routes in one list, where the index of the tapped item picks the branch.
	 */
	void multiOnlineAppt() {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle("Please choose one");
		builder.setItems( new CharSequence[]
						{"Book Online", "Request a new Appt"}, new DialogInterface.OnClickListener() {
					    public void onClick(DialogInterface dialog, int which) {
					        // The 'which' argument contains the index position
					        // of the selected item
					    	switch (which) {
							// A configured booking URL is preferred and opened in a web view; the
							// in-app flow is used only when that URL is empty.
							case 0:
								String onlineapptUrl = Globals.loadPreferences(ctx, "appt_url");
								if (onlineapptUrl.length() > 0)
									Globals.loadUrlInWebView(ctx, "BookOnline", onlineapptUrl);
								else
									bookOnline();
								break;
								
							// Passes the staff member's name so the reservation form can preselect
							// them.
							case 1:
								Intent intent = new Intent(ctx, Reservation.class);
								intent.putExtra("stylist_name", staff2Obj.getName());
								startActivity(intent);
								break;
					        }	
					    }
				});

		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Maps each product image id to its slot number; any other view id is ignored.
	 */
	@Override
	public void onClick(View view) {
		
		switch (view.getId()){
		case R.id.prod_image1:
			showProduct(staff2Obj.getProduct1(),staff2Obj.getProduct1_name(),"1");
			break;
			
		case R.id.prod_image2:
			showProduct(staff2Obj.getProduct2(),staff2Obj.getProduct2_name(),"2");
			break;
			
		case R.id.prod_image3:
			showProduct(staff2Obj.getProduct3(),staff2Obj.getProduct3_name(),"3");
			break;
			
		case R.id.prod_image4:
			showProduct(staff2Obj.getProduct4(),staff2Obj.getProduct4_name(),"4");
			break;
		}
	}
	
	/**
	 * An empty URL means the slot has no product, so nothing opens.
	 */
	void showProduct(String url,String prod_name,String prod_id){
		
		if(url.length()==0)
			return;
		
		Intent intent = new Intent(this,StaffProduct.class);
		intent.putExtra("image", url);
		intent.putExtra("prod_name", prod_name);
		// prod_id is the slot number "1" to "4", sent with the staff id so the product screen can
		// identify the item.
		intent.putExtra("prod_id", prod_id.trim());
		intent.putExtra("staff_id", staff2Obj.getStaff_id());
		startActivity(intent);
		
	}
	
	/**
	 * Returns true when the package manager knows the package; a NameNotFoundException means it is
	 * not installed.
	 */
	private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return false;
    }

    /**
     * Gives the same result as appInstalledOrNot, held in a local flag before returning.
     */
    private boolean appInstalledOrNot1(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);

            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }

        return app_installed;
    }

    
    /**
     * Each launch is tried separately. A null launch intent is turned into NameNotFoundException
     * and logged, so a missing Instagram still lets the Facebook attempt run, and if both exist
     * both are started in turn.
     */
    private void openApp() {
        PackageManager manager = getPackageManager();
        try {
            Intent i = manager.getLaunchIntentForPackage("com.instagram.android");
            if (i == null) {
            	Log.d("MainActivity", "intent==null");
                throw new PackageManager.NameNotFoundException();
            }else{
                i.addCategory(Intent.CATEGORY_LAUNCHER);
                startActivity(i);
            }
        } catch (PackageManager.NameNotFoundException e) {
        	e.printStackTrace();
        }
        
        try {
            Intent i = manager.getLaunchIntentForPackage("com.facebook.android");
            if (i == null) {
            	Log.d("MainActivity", "intent==null");
                throw new PackageManager.NameNotFoundException();
            }else{
                i.addCategory(Intent.CATEGORY_LAUNCHER);
                startActivity(i);
            }
        } catch (PackageManager.NameNotFoundException e) {
        	e.printStackTrace();
        }
    }

    
    /**
     * Always returns false, reporting the touch as not handled.
     */
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        String text = buffer.toString();
        
        
        return false;
    }
}
