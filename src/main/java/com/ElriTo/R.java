package com.ElriTo;

public final class R {
    public static final class array {
        public static final int booking_spinner_item=0x7f0a0001;
        public static final int nav_drawer_icons=0x7f0a0002;
        public static final int nav_drawer_items=0x7f0a0000;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int mapType=0x7f010003;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
        public static final int show_pictures=0x7f010011;
        public static final int extra_fields=0x7f010012;
        public static final int show_title_bar=0x7f010013;
        public static final int title_text=0x7f010014;
        public static final int done_button_text=0x7f010015;
        public static final int title_bar_background=0x7f010016;
        public static final int done_button_background=0x7f010017;
        public static final int multi_select=0x7f010018;
        public static final int radius_in_meters=0x7f010019;
        public static final int results_limit=0x7f01001a;
        public static final int search_text=0x7f01001b;
        public static final int show_search_box=0x7f01001c;
        public static final int confirm_logout=0x7f01001d;
        public static final int fetch_user_info=0x7f01001e;
        public static final int login_text=0x7f01001f;
        public static final int logout_text=0x7f010020;
        public static final int preset_size=0x7f010021;
        public static final int is_cropped=0x7f010022;
    }
    public static final class color {
        public static final int action_bar_color=0x7f040017;
        public static final int com_facebook_blue=0x7f04000c;
        public static final int com_facebook_loginview_text_color=0x7f040010;
        public static final int com_facebook_picker_search_bar_background=0x7f04000a;
        public static final int com_facebook_picker_search_bar_text=0x7f04000b;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color=0x7f04000e;
        public static final int com_facebook_usersettingsfragment_connected_text_color=0x7f04000d;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color=0x7f04000f;
        public static final int common_action_bar_splitter=0x7f040009;
        public static final int common_signin_btn_dark_text_default=0x7f040000;
        public static final int common_signin_btn_dark_text_disabled=0x7f040002;
        public static final int common_signin_btn_dark_text_focused=0x7f040003;
        public static final int common_signin_btn_dark_text_pressed=0x7f040001;
        public static final int common_signin_btn_default_background=0x7f040008;
        public static final int common_signin_btn_light_text_default=0x7f040004;
        public static final int common_signin_btn_light_text_disabled=0x7f040006;
        public static final int common_signin_btn_light_text_focused=0x7f040007;
        public static final int common_signin_btn_light_text_pressed=0x7f040005;
        public static final int common_signin_btn_text_dark=0x7f04001a;
        public static final int common_signin_btn_text_light=0x7f04001b;
        public static final int counter_text_bg=0x7f040015;
        public static final int counter_text_color=0x7f040016;
        public static final int list_background=0x7f040012;
        public static final int list_background_pressed=0x7f040013;
        public static final int list_divider=0x7f040014;
        public static final int list_divider_color=0x7f040018;
        public static final int list_item_title=0x7f040011;
        public static final int transparent=0x7f040019;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f08000e;
        public static final int activity_vertical_margin=0x7f08000f;
        public static final int com_facebook_loginview_compound_drawable_padding=0x7f080008;
        public static final int com_facebook_loginview_padding_bottom=0x7f080007;
        public static final int com_facebook_loginview_padding_left=0x7f080004;
        public static final int com_facebook_loginview_padding_right=0x7f080005;
        public static final int com_facebook_loginview_padding_top=0x7f080006;
        public static final int com_facebook_loginview_text_size=0x7f080009;
        public static final int com_facebook_picker_divider_width=0x7f080001;
        public static final int com_facebook_picker_place_image_size=0x7f080000;
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f08000c;
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f08000b;
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f08000a;
        public static final int com_facebook_tooltip_horizontal_padding=0x7f08000d;
        public static final int com_facebook_usersettingsfragment_profile_picture_height=0x7f080003;
        public static final int com_facebook_usersettingsfragment_profile_picture_width=0x7f080002;
        public static final int s0_5dip=0x7f080024;
        public static final int s100dip=0x7f08002b;
        public static final int s10dip=0x7f080015;
        public static final int s10sp=0x7f080030;
        public static final int s110dip=0x7f080029;
        public static final int s120dip=0x7f08002a;
        public static final int s12dip=0x7f080010;
        public static final int s12sp=0x7f080032;
        public static final int s130dip=0x7f080023;
        public static final int s13sp=0x7f080031;
        public static final int s140dip=0x7f080022;
        public static final int s14sp=0x7f080033;
        public static final int s150dip=0x7f080021;
        public static final int s15dip=0x7f08001b;
        public static final int s15sp=0x7f08002f;
        public static final int s16dip=0x7f080026;
        public static final int s16sp=0x7f08002e;
        public static final int s17sp=0x7f08002d;
        public static final int s1dip=0x7f080025;
        public static final int s200dip=0x7f080036;
        public static final int s20dip=0x7f080014;
        public static final int s225dip=0x7f080037;
        public static final int s250dip=0x7f080038;
        public static final int s25dip=0x7f080013;
        public static final int s25sp=0x7f08002c;
        public static final int s2dip=0x7f080017;
        public static final int s300dip=0x7f080020;
        public static final int s30dip=0x7f08001a;
        public static final int s30sp=0x7f08003b;
        public static final int s320dip=0x7f080035;
        public static final int s35dip=0x7f08001c;
        public static final int s35sp=0x7f08003a;
        public static final int s3dip=0x7f080018;
        public static final int s40dip=0x7f080011;
        public static final int s45dip=0x7f08001d;
        public static final int s4dip=0x7f080019;
        public static final int s50dip=0x7f08001e;
        public static final int s5dip=0x7f080016;
        public static final int s60dip=0x7f08001f;
        public static final int s70dip=0x7f080012;
        public static final int s7dip=0x7f080027;
        public static final int s80dip=0x7f080039;
        public static final int s90dip=0x7f080028;
        public static final int s8sp=0x7f080034;
    }
    public static final class drawable {
        public static final int about_us=0x7f020000;
        public static final int action_bar=0x7f020001;
        public static final int all_active=0x7f020002;
        public static final int all_inactive=0x7f020003;
        public static final int app_icon=0x7f020004;
        public static final int applicants_active=0x7f020005;
        public static final int applicants_inactive=0x7f020006;
        public static final int booking_active=0x7f020007;
        public static final int booking_inactive=0x7f020008;
        public static final int btn_back=0x7f020009;
        public static final int btn_option=0x7f02000a;
        public static final int btn_plus=0x7f02000b;
        public static final int button_rounded_edges=0x7f02000c;
        public static final int close=0x7f02000d;
        public static final int com_facebook_button_blue=0x7f02000e;
        public static final int com_facebook_button_blue_focused=0x7f02000f;
        public static final int com_facebook_button_blue_normal=0x7f020010;
        public static final int com_facebook_button_blue_pressed=0x7f020011;
        public static final int com_facebook_button_check=0x7f020012;
        public static final int com_facebook_button_check_off=0x7f020013;
        public static final int com_facebook_button_check_on=0x7f020014;
        public static final int com_facebook_button_grey_focused=0x7f020015;
        public static final int com_facebook_button_grey_normal=0x7f020016;
        public static final int com_facebook_button_grey_pressed=0x7f020017;
        public static final int com_facebook_close=0x7f020018;
        public static final int com_facebook_inverse_icon=0x7f020019;
        public static final int com_facebook_list_divider=0x7f02001a;
        public static final int com_facebook_list_section_header_background=0x7f02001b;
        public static final int com_facebook_loginbutton_silver=0x7f02001c;
        public static final int com_facebook_logo=0x7f02001d;
        public static final int com_facebook_picker_default_separator_color=0x7f02009e;
        public static final int com_facebook_picker_item_background=0x7f02001e;
        public static final int com_facebook_picker_list_focused=0x7f02001f;
        public static final int com_facebook_picker_list_longpressed=0x7f020020;
        public static final int com_facebook_picker_list_pressed=0x7f020021;
        public static final int com_facebook_picker_list_selector=0x7f020022;
        public static final int com_facebook_picker_list_selector_background_transition=0x7f020023;
        public static final int com_facebook_picker_list_selector_disabled=0x7f020024;
        public static final int com_facebook_picker_magnifier=0x7f020025;
        public static final int com_facebook_picker_top_button=0x7f020026;
        public static final int com_facebook_place_default_icon=0x7f020027;
        public static final int com_facebook_profile_default_icon=0x7f020028;
        public static final int com_facebook_profile_picture_blank_portrait=0x7f020029;
        public static final int com_facebook_profile_picture_blank_square=0x7f02002a;
        public static final int com_facebook_tooltip_black_background=0x7f02002b;
        public static final int com_facebook_tooltip_black_bottomnub=0x7f02002c;
        public static final int com_facebook_tooltip_black_topnub=0x7f02002d;
        public static final int com_facebook_tooltip_black_xout=0x7f02002e;
        public static final int com_facebook_tooltip_blue_background=0x7f02002f;
        public static final int com_facebook_tooltip_blue_bottomnub=0x7f020030;
        public static final int com_facebook_tooltip_blue_topnub=0x7f020031;
        public static final int com_facebook_tooltip_blue_xout=0x7f020032;
        public static final int com_facebook_top_background=0x7f020033;
        public static final int com_facebook_top_button=0x7f020034;
        public static final int com_facebook_usersettingsfragment_background_gradient=0x7f020035;
        public static final int common_signin_btn_icon_dark=0x7f020036;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020037;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020038;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020039;
        public static final int common_signin_btn_icon_disabled_light=0x7f02003a;
        public static final int common_signin_btn_icon_focus_dark=0x7f02003b;
        public static final int common_signin_btn_icon_focus_light=0x7f02003c;
        public static final int common_signin_btn_icon_light=0x7f02003d;
        public static final int common_signin_btn_icon_normal_dark=0x7f02003e;
        public static final int common_signin_btn_icon_normal_light=0x7f02003f;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020040;
        public static final int common_signin_btn_icon_pressed_light=0x7f020041;
        public static final int common_signin_btn_text_dark=0x7f020042;
        public static final int common_signin_btn_text_disabled_dark=0x7f020043;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020044;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020045;
        public static final int common_signin_btn_text_disabled_light=0x7f020046;
        public static final int common_signin_btn_text_focus_dark=0x7f020047;
        public static final int common_signin_btn_text_focus_light=0x7f020048;
        public static final int common_signin_btn_text_light=0x7f020049;
        public static final int common_signin_btn_text_normal_dark=0x7f02004a;
        public static final int common_signin_btn_text_normal_light=0x7f02004b;
        public static final int common_signin_btn_text_pressed_dark=0x7f02004c;
        public static final int common_signin_btn_text_pressed_light=0x7f02004d;
        public static final int contact_us=0x7f02004e;
        public static final int contestant_active=0x7f02004f;
        public static final int contestant_img=0x7f020050;
        public static final int contestant_inactive=0x7f020051;
        public static final int contestants_active=0x7f020052;
        public static final int contestants_inactive=0x7f020053;
        public static final int counter_bg=0x7f020054;
        public static final int crown=0x7f020055;
        public static final int dailog_button_rounded_edges=0x7f020056;
        public static final int drop_down=0x7f020057;
        public static final int email=0x7f020058;
        public static final int email_active=0x7f020059;
        public static final int email_inactive=0x7f02005a;
        public static final int event_img=0x7f02005b;
        public static final int events_active=0x7f02005c;
        public static final int events_inactive=0x7f02005d;
        public static final int facebook=0x7f02005e;
        public static final int facebook_active=0x7f02005f;
        public static final int facebook_inactive=0x7f020060;
        public static final int fb=0x7f020061;
        public static final int gallery_active=0x7f020062;
        public static final int gallery_inactive=0x7f020063;
        public static final int home=0x7f020064;
        public static final int ic_launcher=0x7f020065;
        public static final int ic_plusone_medium_off_client=0x7f020066;
        public static final int ic_plusone_small_off_client=0x7f020067;
        public static final int ic_plusone_standard_off_client=0x7f020068;
        public static final int ic_plusone_tall_off_client=0x7f020069;
        public static final int img_gallery_detail_img=0x7f02006a;
        public static final int img_gallery_img=0x7f02006b;
        public static final int img_gallery_main_img=0x7f02006c;
        public static final int img_gallery_sub_img=0x7f02006d;
        public static final int karina=0x7f02006e;
        public static final int list_item_bg_normal=0x7f02006f;
        public static final int list_item_bg_pressed=0x7f020070;
        public static final int list_selector=0x7f020071;
        public static final int message=0x7f020072;
        public static final int message_active=0x7f020073;
        public static final int message_inactive=0x7f020074;
        public static final int message_rounded_edges=0x7f020075;
        public static final int models_active=0x7f020076;
        public static final int models_inactive=0x7f020077;
        public static final int next=0x7f020078;
        public static final int no_image1=0x7f020079;
        public static final int no_image2=0x7f02007a;
        public static final int no_video=0x7f02007b;
        public static final int nominees_active=0x7f02007c;
        public static final int nominees_inactive=0x7f02007d;
        public static final int pause=0x7f02007e;
        public static final int play=0x7f02007f;
        public static final int pointer=0x7f020080;
        public static final int portfolio_active=0x7f020081;
        public static final int portfolio_img=0x7f020082;
        public static final int portfolio_inactive=0x7f020083;
        public static final int previous=0x7f020084;
        public static final int profile_active=0x7f020085;
        public static final int profile_inactive=0x7f020086;
        public static final int rounded_edges=0x7f020087;
        public static final int semi_finalist_active=0x7f020088;
        public static final int semi_finalist_inactive=0x7f020089;
        public static final int share=0x7f02008a;
        public static final int splashscreen=0x7f02008b;
        public static final int sponsor_image=0x7f02008c;
        public static final int sponsors_active=0x7f02008d;
        public static final int sponsors_inactive=0x7f02008e;
        public static final int text_border=0x7f02008f;
        public static final int text_rounded_edges=0x7f020090;
        public static final int transferent_black_background=0x7f020091;
        public static final int twitt_rounded_edges=0x7f020092;
        public static final int twitter=0x7f020093;
        public static final int twitter_active=0x7f020094;
        public static final int twitter_inactive=0x7f020095;
        public static final int twittercontext=0x7f020096;
        public static final int video_active=0x7f020097;
        public static final int video_inactive=0x7f020098;
        public static final int vote_active=0x7f020099;
        public static final int vote_inactive=0x7f02009a;
        public static final int winner=0x7f02009b;
        public static final int winner_active=0x7f02009c;
        public static final int winner_inactive=0x7f02009d;
    }
    public static final class id {
        public static final int action_settings=0x7f0500d1;
        public static final int btnLoginTwitter=0x7f050007;
        public static final int btnLogoutTwitter=0x7f05000c;
        public static final int btnUpdateStatus=0x7f05000b;
        public static final int btn_cancel=0x7f0500cf;
        public static final int btn_close_image=0x7f05009e;
        public static final int btn_contactus_submit=0x7f05007a;
        public static final int btn_event_plus=0x7f05008b;
        public static final int btn_frag_models_applicants=0x7f0500a7;
        public static final int btn_frag_models_nominees=0x7f0500a8;
        public static final int btn_frag_models_semifinalist=0x7f0500a9;
        public static final int btn_frag_models_winner=0x7f0500aa;
        public static final int btn_home_model_Profile_vote=0x7f050054;
        public static final int btn_home_model_detail_map=0x7f05005b;
        public static final int btn_home_model_plus=0x7f0500bb;
        public static final int btn_home_model_vote=0x7f0500ba;
        public static final int btn_lin_events=0x7f05004c;
        public static final int btn_lin_gallary=0x7f05004b;
        public static final int btn_lin_models=0x7f050049;
        public static final int btn_lin_sponsers=0x7f05004d;
        public static final int btn_lin_vote=0x7f05004a;
        public static final int btn_model_booking=0x7f050058;
        public static final int btn_model_booking_submit=0x7f05009c;
        public static final int btn_model_detail_imagegallary=0x7f050086;
        public static final int btn_model_detail_mediasponses=0x7f050087;
        public static final int btn_model_profile=0x7f050055;
        public static final int btn_model_profinfo=0x7f050056;
        public static final int btn_model_video=0x7f050057;
        public static final int btn_models_plus=0x7f050050;
        public static final int btn_next_image=0x7f050091;
        public static final int btn_next_image_gallary=0x7f05008e;
        public static final int btn_no=0x7f050035;
        public static final int btn_play=0x7f0500c1;
        public static final int btn_post=0x7f0500cd;
        public static final int btn_postStatusUpdateButton=0x7f05006b;
        public static final int btn_previous_image=0x7f050090;
        public static final int btn_previous_image_gallary=0x7f05008d;
        public static final int btn_vote_detail_context_votenow_frm=0x7f0500b4;
        public static final int btn_vote_detail_profile=0x7f0500b2;
        public static final int btn_yes=0x7f050034;
        public static final int button_Mail_Send=0x7f05006a;
        public static final int button_Message_Send=0x7f05006f;
        public static final int button_facebook_sharing=0x7f05005e;
        public static final int button_mail_Send=0x7f05005f;
        public static final int button_sms_Send=0x7f050061;
        public static final int button_twitter=0x7f050060;
        public static final int com_facebook_body_frame=0x7f05002b;
        public static final int com_facebook_button_xout=0x7f05002d;
        public static final int com_facebook_login_activity_progress_bar=0x7f05001b;
        public static final int com_facebook_picker_activity_circle=0x7f05001a;
        public static final int com_facebook_picker_checkbox=0x7f05001d;
        public static final int com_facebook_picker_checkbox_stub=0x7f050021;
        public static final int com_facebook_picker_divider=0x7f050025;
        public static final int com_facebook_picker_done_button=0x7f050024;
        public static final int com_facebook_picker_image=0x7f05001e;
        public static final int com_facebook_picker_list_section_header=0x7f050022;
        public static final int com_facebook_picker_list_view=0x7f050019;
        public static final int com_facebook_picker_profile_pic_stub=0x7f05001f;
        public static final int com_facebook_picker_row_activity_circle=0x7f05001c;
        public static final int com_facebook_picker_search_text=0x7f05002a;
        public static final int com_facebook_picker_title=0x7f050020;
        public static final int com_facebook_picker_title_bar=0x7f050027;
        public static final int com_facebook_picker_title_bar_stub=0x7f050026;
        public static final int com_facebook_picker_top_bar=0x7f050023;
        public static final int com_facebook_search_bar_view=0x7f050029;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f05002f;
        public static final int com_facebook_tooltip_bubble_view_text_body=0x7f05002e;
        public static final int com_facebook_tooltip_bubble_view_top_pointer=0x7f05002c;
        public static final int com_facebook_usersettingsfragment_login_button=0x7f050032;
        public static final int com_facebook_usersettingsfragment_logo_image=0x7f050030;
        public static final int com_facebook_usersettingsfragment_profile_name=0x7f050031;
        public static final int drawer_layout=0x7f050016;
        public static final int dreawer_list_item=0x7f050036;
        public static final int editTextMessage=0x7f050069;
        public static final int editTextPhoneNo=0x7f05006c;
        public static final int editTextSMS=0x7f05006e;
        public static final int editTextSubject=0x7f050067;
        public static final int editTextTo=0x7f050065;
        public static final int edt_contactus_comment=0x7f050079;
        public static final int edt_contactus_context_name_frm=0x7f050076;
        public static final int edt_contactus_email=0x7f050077;
        public static final int edt_contactus_subject=0x7f050078;
        public static final int edt_twitt_text=0x7f0500d0;
        public static final int edt_vote_detail_context_email_frm=0x7f0500b3;
        public static final int edttxt_model_booking_comment=0x7f05009b;
        public static final int edttxt_model_booking_company_name=0x7f050098;
        public static final int edttxt_model_booking_email=0x7f050096;
        public static final int edttxt_model_booking_name=0x7f050095;
        public static final int edttxt_model_booking_phone=0x7f050097;
        public static final int edttxt_model_booking_required_date=0x7f050099;
        public static final int edttxt_model_booking_select_model=0x7f050094;
        public static final int event_detail=0x7f050080;
        public static final int event_detail_about_me=0x7f05007f;
        public static final int event_end_date=0x7f050083;
        public static final int event_start_date=0x7f050081;
        public static final int fragment_container=0x7f050015;
        public static final int fram_home=0x7f050047;
        public static final int frame_container=0x7f050017;
        public static final int frame_model_profile=0x7f050059;
        public static final int frame_models_list_detail=0x7f0500ab;
        public static final int frame_share=0x7f050062;
        public static final int gallary_img_grid_view=0x7f050042;
        public static final int gallary_pager_image=0x7f05008f;
        public static final int gallary_pager_video=0x7f050092;
        public static final int gallary_video_grid_view=0x7f050046;
        public static final int greeting=0x7f05000f;
        public static final int hybrid=0x7f050004;
        public static final int icon=0x7f050037;
        public static final int id_frag_all_modellist=0x7f05003a;
        public static final int image=0x7f0500c9;
        public static final int image_gallary_adapter=0x7f0500bd;
        public static final int image_grid=0x7f0500c6;
        public static final int image_single_image=0x7f0500bc;
        public static final int image_video=0x7f0500c8;
        public static final int img_Vote_detail_model_image=0x7f0500af;
        public static final int img_event=0x7f050088;
        public static final int img_event_detail=0x7f05007c;
        public static final int img_home_model=0x7f0500b6;
        public static final int img_model_detail=0x7f05005a;
        public static final int img_model_profile_detail=0x7f050051;
        public static final int img_models_image=0x7f05004e;
        public static final int img_sponser_detail=0x7f05003f;
        public static final int large=0x7f050006;
        public static final int lblListItem=0x7f0500cb;
        public static final int lblUpdate=0x7f050009;
        public static final int lblUserName=0x7f050008;
        public static final int lin_lay_home=0x7f050072;
        public static final int linearLayout1=0x7f050063;
        public static final int linearLayout_btn=0x7f05005d;
        public static final int linearLayout_share=0x7f05005c;
        public static final int linlay_home_button=0x7f050048;
        public static final int list_button=0x7f050039;
        public static final int list_event=0x7f05008c;
        public static final int list_frag_applicants_models_list=0x7f05003b;
        public static final int list_home_model=0x7f050073;
        public static final int list_media_sponser_official_list=0x7f050093;
        public static final int list_slidermenu=0x7f050018;
        public static final int list_sponser_official_list=0x7f0500ad;
        public static final int list_sponser_silver_list=0x7f0500ae;
        public static final int login_button=0x7f05000e;
        public static final int lvExp=0x7f0500ac;
        public static final int main_ui_container=0x7f05000d;
        public static final int model_detail_Haircolr=0x7f0500a5;
        public static final int model_detail_about_me=0x7f05009f;
        public static final int model_detail_age=0x7f0500a1;
        public static final int model_detail_detail=0x7f050084;
        public static final int model_detail_education=0x7f0500a0;
        public static final int model_detail_eyecolor=0x7f0500a4;
        public static final int model_detail_hight=0x7f0500a2;
        public static final int model_detail_hobbies=0x7f050082;
        public static final int model_detail_weight=0x7f0500a3;
        public static final int none=0x7f050000;
        public static final int normal=0x7f050001;
        public static final int pager=0x7f05009d;
        public static final int pickFriendsButton=0x7f050013;
        public static final int pickPlaceButton=0x7f050014;
        public static final int picker_subtitle=0x7f050028;
        public static final int postPhotoButton=0x7f050012;
        public static final int postStatusUpdateButton=0x7f050011;
        public static final int profilePicture=0x7f050010;
        public static final int progress=0x7f0500c5;
        public static final int progress_grid=0x7f0500c7;
        public static final int progress_imgae=0x7f0500be;
        public static final int progress_video=0x7f0500c2;
        public static final int progress_webview=0x7f050071;
        public static final int rel_image_layout=0x7f05003e;
        public static final int rel_right_layout=0x7f050041;
        public static final int rel_twit_btn=0x7f0500cc;
        public static final int rel_video_layout=0x7f050043;
        public static final int satellite=0x7f050002;
        public static final int small=0x7f050005;
        public static final int spinner_model_booking_purpose=0x7f05009a;
        public static final int terrain=0x7f050003;
        public static final int textViewMessage=0x7f050068;
        public static final int textViewPhoneNo=0x7f050064;
        public static final int textViewSMS=0x7f05006d;
        public static final int textViewSubject=0x7f050066;
        public static final int title=0x7f050038;
        public static final int txtLabel=0x7f0500b5;
        public static final int txtUpdateStatus=0x7f05000a;
        public static final int txt_abtus_label=0x7f050075;
        public static final int txt_click_for_Twitter=0x7f05003d;
        public static final int txt_click_for_facebook=0x7f05007b;
        public static final int txt_dia=0x7f050033;
        public static final int txt_event_detail_adress=0x7f050085;
        public static final int txt_events_detail_date=0x7f05007e;
        public static final int txt_events_detail_name=0x7f05007d;
        public static final int txt_events_sponsers_date=0x7f05008a;
        public static final int txt_events_sponsers_name=0x7f050089;
        public static final int txt_gallary_detail_name=0x7f050040;
        public static final int txt_gallary_persian_beautyavards_sponsers_img=0x7f0500bf;
        public static final int txt_gallary_persian_beautyavards_sponsers_video=0x7f0500c3;
        public static final int txt_gallary_video_detail_name=0x7f050045;
        public static final int txt_heder_expandable_list=0x7f0500ca;
        public static final int txt_home_model_city=0x7f0500b8;
        public static final int txt_home_model_name=0x7f0500b7;
        public static final int txt_home_model_state=0x7f0500b9;
        public static final int txt_model_detail_adress=0x7f050053;
        public static final int txt_model_detail_name=0x7f050052;
        public static final int txt_models_name=0x7f05004f;
        public static final int txt_no_info=0x7f05003c;
        public static final int txt_reference=0x7f0500ce;
        public static final int txt_vote_detail_context_address=0x7f0500b1;
        public static final int txt_vote_detail_context_name=0x7f0500b0;
        public static final int txt_vote_no_info=0x7f050074;
        public static final int video_gallary_adapter=0x7f0500c0;
        public static final int video_image=0x7f0500c4;
        public static final int video_pager=0x7f0500a6;
        public static final int vidio_sponser_detail=0x7f050044;
        public static final int webView1=0x7f050070;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int activity_context__share__twitter=0x7f030000;
        public static final int activity_hello_facebook_sample=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int com_facebook_friendpickerfragment=0x7f030003;
        public static final int com_facebook_login_activity_layout=0x7f030004;
        public static final int com_facebook_picker_activity_circle_row=0x7f030005;
        public static final int com_facebook_picker_checkbox=0x7f030006;
        public static final int com_facebook_picker_image=0x7f030007;
        public static final int com_facebook_picker_list_row=0x7f030008;
        public static final int com_facebook_picker_list_section_header=0x7f030009;
        public static final int com_facebook_picker_search_box=0x7f03000a;
        public static final int com_facebook_picker_title_bar=0x7f03000b;
        public static final int com_facebook_picker_title_bar_stub=0x7f03000c;
        public static final int com_facebook_placepickerfragment=0x7f03000d;
        public static final int com_facebook_placepickerfragment_list_row=0x7f03000e;
        public static final int com_facebook_search_bar_layout=0x7f03000f;
        public static final int com_facebook_tooltip_bubble=0x7f030010;
        public static final int com_facebook_usersettingsfragment=0x7f030011;
        public static final int custom_actionbar_view=0x7f030012;
        public static final int custom_dialog=0x7f030013;
        public static final int drawer_list_item=0x7f030014;
        public static final int frag_all_model_list=0x7f030015;
        public static final int frag_context_share_twitter=0x7f030016;
        public static final int frag_gallary_image_detail=0x7f030017;
        public static final int frag_gallary_video_detail=0x7f030018;
        public static final int frag_home=0x7f030019;
        public static final int frag_model_list=0x7f03001a;
        public static final int frag_model_profile=0x7f03001b;
        public static final int frag_model_vote=0x7f03001c;
        public static final int frag_share=0x7f03001d;
        public static final int frag_share_email=0x7f03001e;
        public static final int frag_share_facebook=0x7f03001f;
        public static final int frag_share_message=0x7f030020;
        public static final int frag_sponser_webview=0x7f030021;
        public static final int frag_vote=0x7f030022;
        public static final int fragment_about_us=0x7f030023;
        public static final int fragment_contact_us=0x7f030024;
        public static final int fragment_context_share_facebook=0x7f030025;
        public static final int fragment_event_detail_list=0x7f030026;
        public static final int fragment_event_list=0x7f030027;
        public static final int fragment_events=0x7f030028;
        public static final int fragment_gallary=0x7f030029;
        public static final int fragment_media_sponsers=0x7f03002a;
        public static final int fragment_model_booking=0x7f03002b;
        public static final int fragment_model_portfolio=0x7f03002c;
        public static final int fragment_model_profile=0x7f03002d;
        public static final int fragment_model_video=0x7f03002e;
        public static final int fragment_models=0x7f03002f;
        public static final int fragment_sponsers=0x7f030030;
        public static final int fragment_sponsors=0x7f030031;
        public static final int fragment_vote_detail=0x7f030032;
        public static final int fragment_winner=0x7f030033;
        public static final int fram_home_list=0x7f030034;
        public static final int image=0x7f030035;
        public static final int item_gallary_image=0x7f030036;
        public static final int item_gallary_video=0x7f030037;
        public static final int item_gallary_video_image=0x7f030038;
        public static final int item_pager_grid_view=0x7f030039;
        public static final int item_pager_video_view=0x7f03003a;
        public static final int item_pager_view=0x7f03003b;
        public static final int list_group=0x7f03003c;
        public static final int list_item=0x7f03003d;
        public static final int splash_screen=0x7f03003e;
        public static final int twit_layout=0x7f03003f;
    }
    public static final class menu {
        public static final int context__share__twitter=0x7f0b0000;
        public static final int email_intent=0x7f0b0001;
        public static final int facebook_share=0x7f0b0002;
        public static final int hello_facebook_sample=0x7f0b0003;
        public static final int main=0x7f0b0004;
        public static final int model_profile=0x7f0b0005;
    }
    public static final class string {
        public static final int action_settings=0x7f060036;
        public static final int app_name=0x7f060035;
        public static final int app_title=0x7f06003a;
        public static final int auth_client_needs_enabling_title=0x7f060015;
        public static final int auth_client_needs_installation_title=0x7f060016;
        public static final int auth_client_needs_update_title=0x7f060017;
        public static final int auth_client_play_services_err_notification_msg=0x7f060018;
        public static final int auth_client_requested_by_msg=0x7f060019;
        public static final int auth_client_using_bad_version_title=0x7f060014;
        public static final int base_url=0x7f06003b;
        public static final int cancelled=0x7f06003d;
        public static final int com_facebook_choose_friends=0x7f06002a;
        public static final int com_facebook_dialogloginactivity_ok_button=0x7f06001b;
        public static final int com_facebook_internet_permission_error_message=0x7f06002e;
        public static final int com_facebook_internet_permission_error_title=0x7f06002d;
        public static final int com_facebook_loading=0x7f06002c;
        public static final int com_facebook_loginview_cancel_action=0x7f060021;
        public static final int com_facebook_loginview_log_in_button=0x7f06001d;
        public static final int com_facebook_loginview_log_out_action=0x7f060020;
        public static final int com_facebook_loginview_log_out_button=0x7f06001c;
        public static final int com_facebook_loginview_logged_in_as=0x7f06001e;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f06001f;
        public static final int com_facebook_logo_content_description=0x7f060022;
        public static final int com_facebook_nearby=0x7f06002b;
        public static final int com_facebook_picker_done_button_text=0x7f060029;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f060027;
        public static final int com_facebook_placepicker_subtitle_format=0x7f060026;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f060028;
        public static final int com_facebook_requesterror_password_changed=0x7f060031;
        public static final int com_facebook_requesterror_permissions=0x7f060033;
        public static final int com_facebook_requesterror_reconnect=0x7f060032;
        public static final int com_facebook_requesterror_relogin=0x7f060030;
        public static final int com_facebook_requesterror_web_login=0x7f06002f;
        public static final int com_facebook_tooltip_default=0x7f060034;
        public static final int com_facebook_usersettingsfragment_log_in_button=0x7f060023;
        public static final int com_facebook_usersettingsfragment_logged_in=0x7f060024;
        public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f060025;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_invalid_account_text=0x7f06000c;
        public static final int common_google_play_services_invalid_account_title=0x7f06000b;
        public static final int common_google_play_services_network_error_text=0x7f06000a;
        public static final int common_google_play_services_network_error_title=0x7f060009;
        public static final int common_google_play_services_unknown_issue=0x7f06000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f060010;
        public static final int common_google_play_services_unsupported_text=0x7f06000f;
        public static final int common_google_play_services_unsupported_title=0x7f06000e;
        public static final int common_google_play_services_update_button=0x7f060011;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int common_signin_button_text=0x7f060012;
        public static final int common_signin_button_text_long=0x7f060013;
        public static final int desc_list_item_icon=0x7f060050;
        public static final int descr_image=0x7f06004f;
        public static final int drawer_close=0x7f060039;
        public static final int drawer_open=0x7f060038;
        public static final int emai_Message=0x7f06004b;
        public static final int email_subject=0x7f06003c;
        public static final int error=0x7f060043;
        public static final int exception=0x7f06004d;
        public static final int facebook_Message=0x7f06004c;
        public static final int facebook_app_id=0x7f060054;
        public static final int hello_user=0x7f060040;
        public static final int hello_world=0x7f060037;
        public static final int htmlFormattedText=0x7f060053;
        public static final int item_prompt=0x7f06004e;
        public static final int location_client_powered_by_google=0x7f06001a;
        public static final int no_friends_selected=0x7f060047;
        public static final int no_place_selected=0x7f060048;
        public static final int ok=0x7f06003f;
        public static final int permission_not_granted=0x7f06003e;
        public static final int photo_post=0x7f060045;
        public static final int pick_seattle_place=0x7f060049;
        public static final int status_update=0x7f060044;
        public static final int success=0x7f060041;
        public static final int successfully_posted_post=0x7f060042;
        public static final int title_activity_context__share__twitter=0x7f060057;
        public static final int title_activity_email_intent=0x7f060052;
        public static final int title_activity_facebook_share=0x7f060055;
        public static final int title_activity_hello_facebook_sample=0x7f060056;
        public static final int title_activity_model_profile=0x7f060051;
        public static final int vote_info=0x7f06004a;
        public static final int you_picked=0x7f060046;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090003;
        public static final int AppTheme=0x7f090004;
        public static final int ProgressBarStyle=0x7f090005;
        public static final int Theme_Transparent=0x7f090006;
        public static final int com_facebook_loginview_default_style=0x7f090000;
        public static final int com_facebook_loginview_silver_style=0x7f090001;
        public static final int tooltip_bubble_text=0x7f090002;
    }
    public static final class styleable {
        /**  Attributes that can be used with a AdsAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize com.ElriTo:adSize}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adSizes com.ElriTo:adSizes}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adUnitId com.ElriTo:adUnitId}</code></td><td></td></tr>
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.
  
          @attr name com.ElriTo:adSize
        */
        public static final int AdsAttrs_adSize=0;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.
  
          @attr name com.ElriTo:adSizes
        */
        public static final int AdsAttrs_adSizes=1;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.
  
          @attr name com.ElriTo:adUnitId
        */
        public static final int AdsAttrs_adUnitId=2;
        /**  Attributes that can be used with a MapAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_mapType com.ElriTo:mapType}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing com.ElriTo:cameraBearing}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat com.ElriTo:cameraTargetLat}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng com.ElriTo:cameraTargetLng}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt com.ElriTo:cameraTilt}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom com.ElriTo:cameraZoom}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass com.ElriTo:uiCompass}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures com.ElriTo:uiRotateGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures com.ElriTo:uiScrollGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures com.ElriTo:uiTiltGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls com.ElriTo:uiZoomControls}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures com.ElriTo:uiZoomGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle com.ElriTo:useViewLifecycle}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop com.ElriTo:zOrderOnTop}</code></td><td></td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs={
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.
  
          @attr name com.ElriTo:cameraBearing
        */
        public static final int MapAttrs_cameraBearing=1;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.
  
          @attr name com.ElriTo:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat=2;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.
  
          @attr name com.ElriTo:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng=3;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.
  
          @attr name com.ElriTo:cameraTilt
        */
        public static final int MapAttrs_cameraTilt=4;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.
  
          @attr name com.ElriTo:cameraZoom
        */
        public static final int MapAttrs_cameraZoom=5;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.
  
          @attr name com.ElriTo:mapType
        */
        public static final int MapAttrs_mapType=0;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.
  
          @attr name com.ElriTo:uiCompass
        */
        public static final int MapAttrs_uiCompass=6;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
  
          @attr name com.ElriTo:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures=7;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
  
          @attr name com.ElriTo:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures=8;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
  
          @attr name com.ElriTo:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures=9;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.
  
          @attr name com.ElriTo:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls=10;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
  
          @attr name com.ElriTo:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures=11;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.
  
          @attr name com.ElriTo:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle=12;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.
  
          @attr name com.ElriTo:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop=13;
        public static final int[] com_facebook_friend_picker_fragment={
            0x7f010018
        };
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#multi_select}
          attribute's value can be found in the {@link #com_facebook_friend_picker_fragment} array.
  
          @attr name com.ElriTo:multi_select
        */
        public static final int com_facebook_friend_picker_fragment_multi_select=0;
        public static final int[] com_facebook_login_view={
            0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020
        };
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#confirm_logout}
          attribute's value can be found in the {@link #com_facebook_login_view} array.
  
          @attr name com.ElriTo:confirm_logout
        */
        public static final int com_facebook_login_view_confirm_logout=0;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#fetch_user_info}
          attribute's value can be found in the {@link #com_facebook_login_view} array.
  
          @attr name com.ElriTo:fetch_user_info
        */
        public static final int com_facebook_login_view_fetch_user_info=1;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#login_text}
          attribute's value can be found in the {@link #com_facebook_login_view} array.
  
          @attr name com.ElriTo:login_text
        */
        public static final int com_facebook_login_view_login_text=2;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#logout_text}
          attribute's value can be found in the {@link #com_facebook_login_view} array.
  
          @attr name com.ElriTo:logout_text
        */
        public static final int com_facebook_login_view_logout_text=3;
        public static final int[] com_facebook_picker_fragment={
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014,
            0x7f010015, 0x7f010016, 0x7f010017
        };
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#done_button_background}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
  
          @attr name com.ElriTo:done_button_background
        */
        public static final int com_facebook_picker_fragment_done_button_background=6;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#done_button_text}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
  
          @attr name com.ElriTo:done_button_text
        */
        public static final int com_facebook_picker_fragment_done_button_text=4;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#extra_fields}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
  
          @attr name com.ElriTo:extra_fields
        */
        public static final int com_facebook_picker_fragment_extra_fields=1;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#show_pictures}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
  
          @attr name com.ElriTo:show_pictures
        */
        public static final int com_facebook_picker_fragment_show_pictures=0;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#show_title_bar}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
  
          @attr name com.ElriTo:show_title_bar
        */
        public static final int com_facebook_picker_fragment_show_title_bar=2;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#title_bar_background}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
  
          @attr name com.ElriTo:title_bar_background
        */
        public static final int com_facebook_picker_fragment_title_bar_background=5;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#title_text}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
  
          @attr name com.ElriTo:title_text
        */
        public static final int com_facebook_picker_fragment_title_text=3;
        public static final int[] com_facebook_place_picker_fragment={
            0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c
        };
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#radius_in_meters}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
  
          @attr name com.ElriTo:radius_in_meters
        */
        public static final int com_facebook_place_picker_fragment_radius_in_meters=0;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#results_limit}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
  
          @attr name com.ElriTo:results_limit
        */
        public static final int com_facebook_place_picker_fragment_results_limit=1;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#search_text}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
  
          @attr name com.ElriTo:search_text
        */
        public static final int com_facebook_place_picker_fragment_search_text=2;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#show_search_box}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
  
          @attr name com.ElriTo:show_search_box
        */
        public static final int com_facebook_place_picker_fragment_show_search_box=3;
        public static final int[] com_facebook_profile_picture_view={
            0x7f010021, 0x7f010022
        };
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#is_cropped}
          attribute's value can be found in the {@link #com_facebook_profile_picture_view} array.
  
          @attr name com.ElriTo:is_cropped
        */
        public static final int com_facebook_profile_picture_view_is_cropped=1;
        /**  <p>This symbol is the offset where the {@link com.ElriTo.R.attr#preset_size}
          attribute's value can be found in the {@link #com_facebook_profile_picture_view} array.
  
          @attr name com.ElriTo:preset_size
        */
        public static final int com_facebook_profile_picture_view_preset_size=0;
    }
}
