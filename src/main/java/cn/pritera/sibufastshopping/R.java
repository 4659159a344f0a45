package cn.pritera.sibufastshopping;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class R {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;

    public static final class anim {
        public static final int anim_enter = 2131034112;
        public static final int anim_exit = 2131034113;
        public static final int back_enter = 2131034114;
        public static final int back_exit = 2131034115;
        public static final int chat_photogv_bottom_to_top = 2131034116;
        public static final int chat_photogv_top_to_bottom = 2131034117;
        public static final int chat_receive_voice_anim = 2131034118;
        public static final int chat_send_voice_anim = 2131034119;
        public static final int photogv_bottom_to_top = 2131034120;
        public static final int photogv_top_to_bottom = 2131034121;
        public static transient volatile IncrementalChange $change = null;
        public static final long serialVersionUID = 0;
        public static final int shouquan_dialog_enter = 2131034122;
        public static final int shouquan_dialog_exit = 2131034123;

        anim(Object[] objArr, InstantReloadException instantReloadException) {
            initDispatch(objArr, instantReloadException);
        }

        public anim() {
            initNoArgs();
        }

        public static Object access$super(anim instance, String str, Object... objArr) {
            try {
                Object result;
                switch (str.hashCode()) {
                    case -2128160755:
                        result = instance.superToString();
                        break;
                    case -1554832987:
                        instance.superFinalize();
                        result = null;
                        break;
                    case -1021472056:
                        instance.superWait(((Number) objArr[0]).longValue());
                        result = null;
                        break;
                    case 244142972:
                        instance.superWait();
                        result = null;
                        break;
                    case 1814730534:
                        result = new Boolean(instance.superEquals(objArr[0]));
                        break;
                    case 2025021518:
                        result = instance.superClone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$anim"));
                }
                return result;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private void initNoArgs() {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                Object[] objArr = (Object[]) incrementalChange._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/R$anim;[Ljava/lang/Object;)Ljava/lang/Object;", null, new Object[0]);
                Object[] objArr2 = (Object[]) objArr[0];
                initDispatch(objArr, null);
                objArr2[0] = this;
                incrementalChange._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/R$anim;[Ljava/lang/Object;)V", objArr2);
            }
        }

        private void initDispatch(Object[] objArr, InstantReloadException instantReloadException) {
            try {
                String str = (String) objArr[1];
                switch (str.hashCode()) {
                    case -1968665286:
                        break;
                    case 1595602250:
                        initNoArgs();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$anim"));
                }
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }

        private String superToString() {
            return super.toString();
        }

        private void superFinalize() throws Throwable {
            super.finalize();
        }

        private void superWait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void superWait() throws InterruptedException {
            super.wait();
        }

        private boolean superEquals(Object other) {
            return super.equals(other);
        }

        private Object superClone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class color {
        public static final int chat_background_tab_pressed = 2131099648;
        public static final int chat_black = 2131099649;
        public static final int chat_gray_normal = 2131099650;
        public static final int chat_indicator_color = 2131099651;
        public static final int chat_item_bcg_default = 2131099652;
        public static final int chat_item_bcg_press = 2131099653;
        public static final int chat_login_default = 2131099654;
        public static final int chat_login_press = 2131099655;
        public static final int chat_main_line_grey = 2131099656;
        public static final int chat_main_text_red = 2131099657;
        public static final int chat_main_titlebar_bg_black = 2131099658;
        public static final int chat_main_titlebar_normal = 2131099659;
        public static final int chat_main_titlebar_port_line = 2131099660;
        public static final int chat_main_titlebar_press = 2131099661;
        public static final int chat_me_setting_background_nomal = 2131099662;
        public static final int chat_me_setting_background_pressed = 2131099663;
        public static final int chat_msg_item_content_textColor = 2131099664;
        public static final int chat_msg_item_time_textColor = 2131099665;
        public static final int chat_msg_item_title_textColor = 2131099666;
        public static final int chat_red = 2131099667;
        public static final int chat_text_color_green = 2131099668;
        public static final int chat_weixin_ConversationVoiceTextColor = 2131099669;
        public static final int chat_weixin_account_delete_text_color = 2131099670;
        public static final int chat_weixin_big_line_color = 2131099671;
        public static final int chat_weixin_btn_blue_normal = 2131099672;
        public static final int chat_weixin_btn_blue_pressed = 2131099673;
        public static final int chat_weixin_btn_gray_normal = 2131099674;
        public static final int chat_weixin_btn_gray_pressed_status = 2131099675;
        public static final int chat_weixin_btn_logout_normal = 2131099676;
        public static final int chat_weixin_btn_logout_pressed = 2131099677;
        public static final int chat_weixin_chatting_bg_biz_purecolor = 2131099678;
        public static final int chat_weixin_chatting_bg_purecolor = 2131099679;
        public static final int chat_weixin_common_top_bar_blue = 2131099680;
        public static final int chat_weixin_dialog_msg_color = 2131099681;
        public static final int chat_weixin_dialog_title_color = 2131099682;
        public static final int chat_weixin_footer_text_color = 2131099683;
        public static final int chat_weixin_form_hint_text_color = 2131099684;
        public static final int chat_weixin_general_sub_background_color = 2131099685;
        public static final int chat_weixin_gray_line_color = 2131099686;
        public static final int chat_weixin_hint_color_white_bg = 2131099687;
        public static final int chat_weixin_hint_text_color = 2131099688;
        public static final int chat_weixin_hint_text_color_dark_bg = 2131099689;
        public static final int chat_weixin_item_text_color_normal = 2131099690;
        public static final int chat_weixin_item_text_color_press = 2131099691;
        public static final int chat_weixin_last_msg_tv_color = 2131099692;
        public static final int chat_weixin_light_text_color = 2131099693;
        public static final int chat_weixin_list_devider_color = 2131099694;
        public static final int chat_weixin_nickname_normal_color = 2131099695;
        public static final int chat_weixin_normal_color = 2131099696;
        public static final int chat_weixin_normal_text_color = 2131099697;
        public static final int chat_weixin_normal_text_color_disable = 2131099698;
        public static final int chat_weixin_tab_title_focus_color = 2131099699;
        public static final int chat_weixin_tab_title_normal_color = 2131099700;
        public static final int chat_weixin_text_input_limit_tips = 2131099701;
        public static final int chat_weixin_text_input_limit_warn = 2131099702;
        public static final int chat_weixin_wechat_green = 2131099703;
        public static final int chat_weixin_wechat_green_alpha = 2131099704;
        public static final int chat_weixin_white_color_disable = 2131099705;
        public static final int chat_white = 2131099706;
        public static transient volatile IncrementalChange $change = null;
        public static final long serialVersionUID = 0;

        color(Object[] objArr, InstantReloadException instantReloadException) {
            initDispatch(objArr, instantReloadException);
        }

        public color() {
            initNoArgs();
        }

        public static Object access$super(color instance, String str, Object... objArr) {
            try {
                Object result;
                switch (str.hashCode()) {
                    case -2128160755:
                        result = instance.superToString();
                        break;
                    case -1554832987:
                        instance.superFinalize();
                        result = null;
                        break;
                    case -1021472056:
                        instance.superWait(((Number) objArr[0]).longValue());
                        result = null;
                        break;
                    case 244142972:
                        instance.superWait();
                        result = null;
                        break;
                    case 1814730534:
                        result = new Boolean(instance.superEquals(objArr[0]));
                        break;
                    case 2025021518:
                        result = instance.superClone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$color"));
                }
                return result;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private void initNoArgs() {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                Object[] objArr = (Object[]) incrementalChange._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/R$color;[Ljava/lang/Object;)Ljava/lang/Object;", null, new Object[0]);
                Object[] objArr2 = (Object[]) objArr[0];
                initDispatch(objArr, null);
                objArr2[0] = this;
                incrementalChange._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/R$color;[Ljava/lang/Object;)V", objArr2);
            }
        }

        private void initDispatch(Object[] objArr, InstantReloadException instantReloadException) {
            try {
                String str = (String) objArr[1];
                switch (str.hashCode()) {
                    case -1968665286:
                        break;
                    case -1165291144:
                        initNoArgs();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$color"));
                }
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }

        private String superToString() {
            return super.toString();
        }

        private void superFinalize() throws Throwable {
            super.finalize();
        }

        private void superWait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void superWait() throws InterruptedException {
            super.wait();
        }

        private boolean superEquals(Object other) {
            return super.equals(other);
        }

        private Object superClone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class drawable {
        public static final int auth_follow_cb_chd = 2130837504;
        public static final int auth_follow_cb_unc = 2130837505;
        public static final int auth_title_back = 2130837506;
        public static final int blue_point = 2130837507;
        public static final int btn_back_nor = 2130837508;
        public static final int button_exit_selector = 2130837509;
        public static final int chat_btn_camera_selector = 2130837510;
        public static final int chat_btn_namecard_selector = 2130837511;
        public static final int chat_btn_picture_selector = 2130837512;
        public static final int chat_btn_video_selector = 2130837513;
        public static final int chat_check_choose_selector = 2130837514;
        public static final int chat_checkbox_select_selector = 2130837515;
        public static final int chat_dialog_button_selector = 2130837516;
        public static final int chat_emoji_grid_item_selector = 2130837517;
        public static final int chat_emoji_keyboard_delete_selector = 2130837518;
        public static final int chat_group_detail_user_item_head = 2130837519;
        public static final int chat_me_setting_detail_bg_seletor = 2130837520;
        public static final int chat_msg_state_failed_selector = 2130837521;
        public static final int chat_recent_image_bubble = 2130837522;
        public static final int chat_search_img = 2130837523;
        public static final int chat_showpicture_dialog_circular = 2130837524;
        public static final int chat_switch_ios_off_selector = 2130837525;
        public static final int chat_view_custom_progressbar_left = 2130837526;
        public static final int chat_view_custom_progressbar_right = 2130837527;
        public static final int chat_voice_recording_bg = 2130837528;
        public static final int chat_voice_recording_cancle_bg = 2130837529;
        public static final int chat_wx_groupdetail_add_selector = 2130837530;
        public static final int chat_wx_groupdetail_del_selector = 2130837531;
        public static final int chat_wx_photo_btn_delete_selector = 2130837532;
        public static final int chat_wx_photo_btn_download_selector = 2130837533;
        public static final int chat_wx_photo_btn_forward_selector = 2130837534;
        public static final int chat_wx_photo_checkbox_selector = 2130837535;
        public static final int chat_wx_photo_radiobtn_selector = 2130837536;
        public static final int chat_wx_smallbtn_selector = 2130837537;
        public static final int chat_wx_titlebar_bg_selector = 2130837538;
        public static final int chat_wx_titlebar_deletetext_selector = 2130837539;
        public static final int chatfrom_bg = 2130837540;
        public static final int chatto_bg = 2130837541;
        public static final int classic_platform_corners_bg = 2130837542;
        public static transient volatile IncrementalChange $change = null;
        public static final long serialVersionUID = 0;
        public static final int down_fail_bg = 2130837543;
        public static final int f_static_000 = 2130837544;
        public static final int f_static_001 = 2130837545;
        public static final int f_static_002 = 2130837546;
        public static final int f_static_003 = 2130837547;
        public static final int f_static_004 = 2130837548;
        public static final int f_static_005 = 2130837549;
        public static final int f_static_006 = 2130837550;
        public static final int f_static_007 = 2130837551;
        public static final int f_static_008 = 2130837552;
        public static final int f_static_009 = 2130837553;
        public static final int f_static_010 = 2130837554;
        public static final int f_static_011 = 2130837555;
        public static final int f_static_012 = 2130837556;
        public static final int f_static_013 = 2130837557;
        public static final int f_static_014 = 2130837558;
        public static final int f_static_015 = 2130837559;
        public static final int f_static_016 = 2130837560;
        public static final int f_static_017 = 2130837561;
        public static final int f_static_018 = 2130837562;
        public static final int f_static_019 = 2130837563;
        public static final int f_static_020 = 2130837564;
        public static final int f_static_021 = 2130837565;
        public static final int f_static_022 = 2130837566;
        public static final int f_static_023 = 2130837567;
        public static final int f_static_024 = 2130837568;
        public static final int f_static_025 = 2130837569;
        public static final int f_static_026 = 2130837570;
        public static final int f_static_027 = 2130837571;
        public static final int f_static_028 = 2130837572;
        public static final int f_static_029 = 2130837573;
        public static final int f_static_030 = 2130837574;
        public static final int f_static_031 = 2130837575;
        public static final int f_static_032 = 2130837576;
        public static final int f_static_033 = 2130837577;
        public static final int f_static_034 = 2130837578;
        public static final int f_static_035 = 2130837579;
        public static final int f_static_036 = 2130837580;
        public static final int f_static_037 = 2130837581;
        public static final int f_static_038 = 2130837582;
        public static final int f_static_039 = 2130837583;
        public static final int f_static_040 = 2130837584;
        public static final int f_static_041 = 2130837585;
        public static final int f_static_042 = 2130837586;
        public static final int f_static_043 = 2130837587;
        public static final int f_static_044 = 2130837588;
        public static final int f_static_045 = 2130837589;
        public static final int f_static_046 = 2130837590;
        public static final int f_static_047 = 2130837591;
        public static final int f_static_048 = 2130837592;
        public static final int f_static_049 = 2130837593;
        public static final int f_static_050 = 2130837594;
        public static final int f_static_051 = 2130837595;
        public static final int f_static_052 = 2130837596;
        public static final int f_static_053 = 2130837597;
        public static final int f_static_054 = 2130837598;
        public static final int f_static_055 = 2130837599;
        public static final int f_static_056 = 2130837600;
        public static final int f_static_057 = 2130837601;
        public static final int f_static_058 = 2130837602;
        public static final int f_static_059 = 2130837603;
        public static final int f_static_060 = 2130837604;
        public static final int f_static_061 = 2130837605;
        public static final int f_static_062 = 2130837606;
        public static final int f_static_063 = 2130837607;
        public static final int f_static_064 = 2130837608;
        public static final int f_static_065 = 2130837609;
        public static final int f_static_066 = 2130837610;
        public static final int f_static_067 = 2130837611;
        public static final int f_static_068 = 2130837612;
        public static final int f_static_069 = 2130837613;
        public static final int f_static_070 = 2130837614;
        public static final int f_static_071 = 2130837615;
        public static final int f_static_072 = 2130837616;
        public static final int f_static_073 = 2130837617;
        public static final int f_static_074 = 2130837618;
        public static final int f_static_075 = 2130837619;
        public static final int f_static_076 = 2130837620;
        public static final int f_static_077 = 2130837621;
        public static final int f_static_078 = 2130837622;
        public static final int f_static_079 = 2130837623;
        public static final int f_static_080 = 2130837624;
        public static final int f_static_081 = 2130837625;
        public static final int f_static_082 = 2130837626;
        public static final int f_static_083 = 2130837627;
        public static final int f_static_084 = 2130837628;
        public static final int f_static_085 = 2130837629;
        public static final int f_static_086 = 2130837630;
        public static final int f_static_087 = 2130837631;
        public static final int f_static_088 = 2130837632;
        public static final int f_static_089 = 2130837633;
        public static final int f_static_090 = 2130837634;
        public static final int f_static_091 = 2130837635;
        public static final int f_static_092 = 2130837636;
        public static final int f_static_093 = 2130837637;
        public static final int f_static_094 = 2130837638;
        public static final int f_static_095 = 2130837639;
        public static final int f_static_096 = 2130837640;
        public static final int f_static_097 = 2130837641;
        public static final int f_static_098 = 2130837642;
        public static final int f_static_099 = 2130837643;
        public static final int f_static_100 = 2130837644;
        public static final int f_static_101 = 2130837645;
        public static final int f_static_102 = 2130837646;
        public static final int f_static_103 = 2130837647;
        public static final int f_static_104 = 2130837648;
        public static final int f_static_105 = 2130837649;
        public static final int f_static_106 = 2130837650;
        public static final int fail_biaoqing = 2130837651;
        public static final int ic2_btn_enable = 2130837652;
        public static final int ic2_chat_img_default = 2130837653;
        public static final int ic2_chat_more_btn = 2130837654;
        public static final int ic2_chat_receive_voice_default = 2130837655;
        public static final int ic2_chat_recive_msg_bg_normal = 2130837656;
        public static final int ic2_chat_recive_msg_bg_press = 2130837657;
        public static final int ic2_chat_send_msg_bg_normal = 2130837658;
        public static final int ic2_chat_send_msg_bg_press = 2130837659;
        public static final int ic2_chat_send_voice_default = 2130837660;
        public static final int ic2_chat_titlebar_group = 2130837661;
        public static final int ic2_chat_titlebar_single = 2130837662;
        public static final int ic2_chat_tv_camera = 2130837663;
        public static final int ic2_chat_tv_namecard = 2130837664;
        public static final int ic2_chat_tv_picture = 2130837665;
        public static final int ic2_chat_tv_video = 2130837666;
        public static final int ic2_edittext_foucus = 2130837667;
        public static final int ic2_edittext_unfocus = 2130837668;
        public static final int ic2_emoji_btn = 2130837669;
        public static final int ic2_fragment_conversation_bg = 2130837670;
        public static final int ic2_keybord_btn_normal = 2130837671;
        public static final int ic2_keybord_btn_press = 2130837672;
        public static final int ic2_voice_btn_normal = 2130837673;
        public static final int ic2_voice_btn_press = 2130837674;
        public static final int ic_chat_album_photo_default = 2130837675;
        public static final int ic_chat_appitem_del_btn = 2130837676;
        public static final int ic_chat_btn_deleteperson = 2130837677;
        public static final int ic_chat_close = 2130837678;
        public static final int ic_chat_default_useravatar = 2130837679;
        public static final int ic_chat_detail_dayu = 2130837680;
        public static final int ic_chat_emoji_keyboard_delete_normal = 2130837681;
        public static final int ic_chat_emoji_keyboard_delete_press = 2130837682;
        public static final int ic_chat_emoji_recent_normal = 2130837683;
        public static final int ic_chat_emoji_weixin_normal = 2130837684;
        public static final int ic_chat_group_avater_default = 2130837685;
        public static final int ic_chat_group_me_button_before = 2130837686;
        public static final int ic_chat_open = 2130837687;
        public static final int ic_chat_receive_voice_unread = 2130837688;
        public static final int ic_chat_recorde_activity_top_bg = 2130837689;
        public static final int ic_chat_search_friend_bg = 2130837690;
        public static final int ic_chat_send_userhead = 2130837691;
        public static final int ic_chat_switch_ios_thumb = 2130837692;
        public static final int ic_chat_video_reocorde_nomal = 2130837693;
        public static final int ic_chat_video_reocorde_press = 2130837694;
        public static final int ic_chat_voice_mode_tip_close = 2130837695;
        public static final int ic_chat_voice_mode_tip_ear = 2130837696;
        public static final int ic_chat_weixin_bottombar_bg = 2130837697;
        public static final int ic_chat_weixin_bottombar_button_bg = 2130837698;
        public static final int ic_chat_weixin_chat_bottom_biaoqing_btn_enable = 2130837699;
        public static final int ic_chat_weixin_chat_bottom_biaoqing_btn_normal = 2130837700;
        public static final int ic_chat_weixin_chat_bottom_more_btn_normal = 2130837701;
        public static final int ic_chat_weixin_chat_bottom_more_btn_pressed = 2130837702;
        public static final int ic_chat_weixin_chat_bottom_recent_account_avatar_bg = 2130837703;
        public static final int ic_chat_weixin_chat_bottom_setmode_keyboard_btn_normal = 2130837704;
        public static final int ic_chat_weixin_chat_bottom_setmode_keyboard_btn_pressed = 2130837705;
        public static final int ic_chat_weixin_chat_bottom_setmode_voice_btn_normal = 2130837706;
        public static final int ic_chat_weixin_chat_bottom_setmode_voice_btn_pressed = 2130837707;
        public static final int ic_chat_weixin_chat_bottom_texttolisticon_normal = 2130837708;
        public static final int ic_chat_weixin_chat_bottom_texttolisticon_pressed = 2130837709;
        public static final int ic_chat_weixin_chat_from_bg_normal = 2130837710;
        public static final int ic_chat_weixin_chat_from_bg_pressed = 2130837711;
        public static final int ic_chat_weixin_chat_to_bg_normal = 2130837712;
        public static final int ic_chat_weixin_chat_to_bg_pressed = 2130837713;
        public static final int ic_chat_weixin_chatto_bg_voiceforward_focused = 2130837714;
        public static final int ic_chat_weixin_chatto_bg_voiceforward_normal = 2130837715;
        public static final int ic_chat_weixin_chatto_bg_voiceforward_pressed = 2130837716;
        public static final int ic_chat_weixin_input_bar_bg_active = 2130837717;
        public static final int ic_chat_weixin_input_bar_bg_normal = 2130837718;
        public static final int ic_chat_weixin_recent_image_bubble_normal = 2130837719;
        public static final int ic_chat_weixin_recent_image_bubble_pressed = 2130837720;
        public static final int ic_chat_wx_delete_unuse = 2130837721;
        public static final int ic_chat_wx_delete_use = 2130837722;
        public static final int ic_chat_wx_download_unuse = 2130837723;
        public static final int ic_chat_wx_download_use = 2130837724;
        public static final int ic_chat_wx_forward_unuse = 2130837725;
        public static final int ic_chat_wx_forward_use = 2130837726;
        public static final int ic_chat_wx_photo_menu = 2130837727;
        public static final int ic_chat_wx_video_flag = 2130837728;
        public static final int ic_launcher = 2130837729;
        public static final int ic_shart_page_logo = 2130837730;
        public static final int ic_titlebar_return = 2130837731;
        public static final int ic_update_dialog_bg = 2130837732;
        public static final int icon_update_version_bg = 2130837733;
        public static final int icon_update_version_close = 2130837734;
        public static final int icon_update_version_renew = 2130837735;
        public static final int img_cancel = 2130837736;
        public static final int light_blue_point = 2130837737;
        public static final int logo_bluetooth = 2130837738;
        public static final int logo_douban = 2130837739;
        public static final int logo_dropbox = 2130837740;
        public static final int logo_email = 2130837741;
        public static final int logo_evernote = 2130837742;
        public static final int logo_facebook = 2130837743;
        public static final int logo_facebookmessenger = 2130837744;
        public static final int logo_flickr = 2130837745;
        public static final int logo_foursquare = 2130837746;
        public static final int logo_googleplus = 2130837747;
        public static final int logo_instagram = 2130837748;
        public static final int logo_instapaper = 2130837749;
        public static final int logo_kaixin = 2130837750;
        public static final int logo_kakaostory = 2130837751;
        public static final int logo_kakaotalk = 2130837752;
        public static final int logo_laiwang = 2130837753;
        public static final int logo_laiwangmoments = 2130837754;
        public static final int logo_line = 2130837755;
        public static final int logo_linkedin = 2130837756;
        public static final int logo_mingdao = 2130837757;
        public static final int logo_pinterest = 2130837758;
        public static final int logo_pocket = 2130837759;
        public static final int logo_qq = 2130837760;
        public static final int logo_qzone = 2130837761;
        public static final int logo_renren = 2130837762;
        public static final int logo_shortmessage = 2130837763;
        public static final int logo_sinaweibo = 2130837764;
        public static final int logo_sohusuishenkan = 2130837765;
        public static final int logo_tencentweibo = 2130837766;
        public static final int logo_tumblr = 2130837767;
        public static final int logo_twitter = 2130837768;
        public static final int logo_vkontakte = 2130837769;
        public static final int logo_wechat = 2130837770;
        public static final int logo_wechatfavorite = 2130837771;
        public static final int logo_wechatmoments = 2130837772;
        public static final int logo_whatsapp = 2130837773;
        public static final int logo_yixin = 2130837774;
        public static final int logo_yixinmoments = 2130837775;
        public static final int logo_youdao = 2130837776;
        public static final int photo_camera_avatar_white = 2130837777;
        public static final int photo_chat_video_nomal = 2130837778;
        public static final int photo_checkbox_selected = 2130837779;
        public static final int photo_checkbox_unselected = 2130837780;
        public static final int photo_radio_selected = 2130837781;
        public static final int photo_vpcheckbox_selected = 2130837782;
        public static final int pin = 2130837783;
        public static final int ptr_rotate_arrow = 2130837784;
        public static final int pull_to_refresh_arrow = 2130837785;
        public static final int repetlogin_down_off = 2130837786;
        public static final int repetlogin_down_on = 2130837787;
        public static final int skyblue_actionbar_back_btn = 2130837788;
        public static final int skyblue_actionbar_ok_btn = 2130837789;
        public static final int skyblue_editpage_bg = 2130837790;
        public static final int skyblue_editpage_close = 2130837791;
        public static final int skyblue_editpage_divider = 2130837792;
        public static final int skyblue_editpage_image_bg = 2130837793;
        public static final int skyblue_editpage_image_remove = 2130837794;
        public static final int skyblue_logo_baidutieba = 2130837795;
        public static final int skyblue_logo_baidutieba_checked = 2130837796;
        public static final int skyblue_logo_bluetooth = 2130837797;
        public static final int skyblue_logo_bluetooth_checked = 2130837798;
        public static final int skyblue_logo_douban = 2130837799;
        public static final int skyblue_logo_douban_checked = 2130837800;
        public static final int skyblue_logo_dropbox = 2130837801;
        public static final int skyblue_logo_dropbox_checked = 2130837802;
        public static final int skyblue_logo_email = 2130837803;
        public static final int skyblue_logo_email_checked = 2130837804;
        public static final int skyblue_logo_evernote = 2130837805;
        public static final int skyblue_logo_evernote_checked = 2130837806;
        public static final int skyblue_logo_facebook = 2130837807;
        public static final int skyblue_logo_facebook_checked = 2130837808;
        public static final int skyblue_logo_facebookmessenger = 2130837809;
        public static final int skyblue_logo_facebookmessenger_checked = 2130837810;
        public static final int skyblue_logo_flickr = 2130837811;
        public static final int skyblue_logo_flickr_checked = 2130837812;
        public static final int skyblue_logo_foursquare = 2130837813;
        public static final int skyblue_logo_foursquare_checked = 2130837814;
        public static final int skyblue_logo_googleplus = 2130837815;
        public static final int skyblue_logo_googleplus_checked = 2130837816;
        public static final int skyblue_logo_instagram = 2130837817;
        public static final int skyblue_logo_instagram_checked = 2130837818;
        public static final int skyblue_logo_instapaper = 2130837819;
        public static final int skyblue_logo_instapaper_checked = 2130837820;
        public static final int skyblue_logo_kaixin = 2130837821;
        public static final int skyblue_logo_kaixin_checked = 2130837822;
        public static final int skyblue_logo_kakaostory = 2130837823;
        public static final int skyblue_logo_kakaostory_checked = 2130837824;
        public static final int skyblue_logo_kakaotalk = 2130837825;
        public static final int skyblue_logo_kakaotalk_checked = 2130837826;
        public static final int skyblue_logo_laiwangmoments = 2130837827;
        public static final int skyblue_logo_laiwangmoments_checked = 2130837828;
        public static final int skyblue_logo_line = 2130837829;
        public static final int skyblue_logo_line_checked = 2130837830;
        public static final int skyblue_logo_linkedin = 2130837831;
        public static final int skyblue_logo_linkedin_checked = 2130837832;
        public static final int skyblue_logo_mingdao = 2130837833;
        public static final int skyblue_logo_mingdao_checked = 2130837834;
        public static final int skyblue_logo_neteasemicroblog = 2130837835;
        public static final int skyblue_logo_neteasemicroblog_checked = 2130837836;
        public static final int skyblue_logo_pinterest = 2130837837;
        public static final int skyblue_logo_pinterest_checked = 2130837838;
        public static final int skyblue_logo_pocket = 2130837839;
        public static final int skyblue_logo_pocket_checked = 2130837840;
        public static final int skyblue_logo_qq = 2130837841;
        public static final int skyblue_logo_qq_checked = 2130837842;
        public static final int skyblue_logo_qzone = 2130837843;
        public static final int skyblue_logo_qzone_checked = 2130837844;
        public static final int skyblue_logo_renren = 2130837845;
        public static final int skyblue_logo_renren_checked = 2130837846;
        public static final int skyblue_logo_shortmessage = 2130837847;
        public static final int skyblue_logo_shortmessage_checked = 2130837848;
        public static final int skyblue_logo_sinaweibo = 2130837849;
        public static final int skyblue_logo_sinaweibo_checked = 2130837850;
        public static final int skyblue_logo_sohumicroblog = 2130837851;
        public static final int skyblue_logo_sohumicroblog_checked = 2130837852;
        public static final int skyblue_logo_sohusuishenkan = 2130837853;
        public static final int skyblue_logo_sohusuishenkan_checked = 2130837854;
        public static final int skyblue_logo_tencentweibo = 2130837855;
        public static final int skyblue_logo_tencentweibo_checked = 2130837856;
        public static final int skyblue_logo_tumblr = 2130837857;
        public static final int skyblue_logo_tumblr_checked = 2130837858;
        public static final int skyblue_logo_twitter = 2130837859;
        public static final int skyblue_logo_twitter_checked = 2130837860;
        public static final int skyblue_logo_vkontakte = 2130837861;
        public static final int skyblue_logo_vkontakte_checked = 2130837862;
        public static final int skyblue_logo_wechat = 2130837863;
        public static final int skyblue_logo_wechat_checked = 2130837864;
        public static final int skyblue_logo_wechatfavorite = 2130837865;
        public static final int skyblue_logo_wechatfavorite_checked = 2130837866;
        public static final int skyblue_logo_wechatmoments = 2130837867;
        public static final int skyblue_logo_wechatmoments_checked = 2130837868;
        public static final int skyblue_logo_whatsapp = 2130837869;
        public static final int skyblue_logo_whatsapp_checked = 2130837870;
        public static final int skyblue_logo_yixin = 2130837871;
        public static final int skyblue_logo_yixin_checked = 2130837872;
        public static final int skyblue_logo_yixinmoments = 2130837873;
        public static final int skyblue_logo_yixinmoments_checked = 2130837874;
        public static final int skyblue_logo_youdao = 2130837875;
        public static final int skyblue_logo_youdao_checked = 2130837876;
        public static final int skyblue_platform_checked = 2130837877;
        public static final int skyblue_platform_checked_disabled = 2130837878;
        public static final int skyblue_platform_list_item = 2130837879;
        public static final int skyblue_platform_list_item_selected = 2130837880;
        public static final int skyblue_platform_list_selector = 2130837881;
        public static final int ssdk_auth_title_back = 2130837882;
        public static final int ssdk_back_arr = 2130837883;
        public static final int ssdk_logo = 2130837884;
        public static final int ssdk_oks_ptr_ptr = 2130837885;
        public static final int ssdk_oks_shake_to_share_back = 2130837886;
        public static final int ssdk_oks_yaoyiyao = 2130837887;
        public static final int ssdk_title_div = 2130837888;
        public static final int start_page_logo_854 = 2130837889;
        public static final int start_page_string_854 = 2130837890;
        public static final int title_back = 2130837891;
        public static final int title_shadow = 2130837892;
        public static final int video_play = 2130837893;
        public static final int weixin_bottom_more_btn_selector = 2130837894;
        public static final int weixin_chat_bottom_edittext_bg_selector = 2130837895;
        public static final int weixin_chat_bottom_press_speak_btn_selector = 2130837896;
        public static final int weixin_chat_bottom_send_btn_selector = 2130837897;
        public static final int weixin_chat_bottom_setmode_biaoqing_btn = 2130837898;
        public static final int weixin_chat_bottom_setmode_keyboard_btn = 2130837899;
        public static final int weixin_chat_bottom_setmode_voice_btn = 2130837900;
        public static final int weixin_chat_bottom_switcher_input_selector = 2130837901;
        public static final int weixin_chat_titlebar_return_btn_selector = 2130837902;
        public static final int weixin_chatfrom_bg_selector = 2130837903;
        public static final int weixin_chatting_setmode_biaoqing_btn = 2130837904;
        public static final int weixin_chatto_bg_selector = 2130837905;

        drawable(Object[] objArr, InstantReloadException instantReloadException) {
            initDispatch(objArr, instantReloadException);
        }

        public drawable() {
            initNoArgs();
        }

        public static Object access$super(drawable instance, String str, Object... objArr) {
            try {
                Object result;
                switch (str.hashCode()) {
                    case -2128160755:
                        result = instance.superToString();
                        break;
                    case -1554832987:
                        instance.superFinalize();
                        result = null;
                        break;
                    case -1021472056:
                        instance.superWait(((Number) objArr[0]).longValue());
                        result = null;
                        break;
                    case 244142972:
                        instance.superWait();
                        result = null;
                        break;
                    case 1814730534:
                        result = new Boolean(instance.superEquals(objArr[0]));
                        break;
                    case 2025021518:
                        result = instance.superClone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$drawable"));
                }
                return result;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private void initNoArgs() {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                Object[] objArr = (Object[]) incrementalChange._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/R$drawable;[Ljava/lang/Object;)Ljava/lang/Object;", null, new Object[0]);
                Object[] objArr2 = (Object[]) objArr[0];
                initDispatch(objArr, null);
                objArr2[0] = this;
                incrementalChange._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/R$drawable;[Ljava/lang/Object;)V", objArr2);
            }
        }

        private void initDispatch(Object[] objArr, InstantReloadException instantReloadException) {
            try {
                String str = (String) objArr[1];
                switch (str.hashCode()) {
                    case -1968665286:
                        break;
                    case 1995881559:
                        initNoArgs();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$drawable"));
                }
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }

        private String superToString() {
            return super.toString();
        }

        private void superFinalize() throws Throwable {
            super.finalize();
        }

        private void superWait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void superWait() throws InterruptedException {
            super.wait();
        }

        private boolean superEquals(Object other) {
            return super.equals(other);
        }

        private Object superClone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165184;
        public static final int activity_vertical_margin = 2131165185;
        public static final int chat_height_top_bar = 2131165186;
        public static final int chat_margin_20dp = 2131165187;
        public static final int chat_margin_5dp = 2131165188;
        public static final int chat_margin_chat_activity = 2131165189;
        public static final int chat_msg_avatar_size = 2131165190;
        public static final int chat_msg_item_height = 2131165191;
        public static final int chat_msg_padding_top = 2131165192;
        public static final int chat_msg_progressbar_size = 2131165193;
        public static final int chat_msg_userhead_margin = 2131165194;
        public static final int chat_padding_search_bar = 2131165195;
        public static final int chat_size_avatar = 2131165196;
        public static final int chat_weixin_BasicPaddingSize = 2131165197;
        public static final int chat_weixin_BigTextSize = 2131165198;
        public static final int chat_weixin_ChattingFootEditMaxHeigh = 2131165199;
        public static final int chat_weixin_ChattingFootEditMinHeigh = 2131165200;
        public static final int chat_weixin_HintTextSize = 2131165201;
        public static final int chat_weixin_InputEditTextMinHeight = 2131165202;
        public static final int chat_weixin_NormalTextSize = 2131165203;
        public static final int chat_weixin_SmallerTextSize = 2131165204;
        public static final int chat_weixin_SmallestTextSize = 2131165205;
        public static transient volatile IncrementalChange $change = null;
        public static final long serialVersionUID = 0;

        dimen(Object[] objArr, InstantReloadException instantReloadException) {
            initDispatch(objArr, instantReloadException);
        }

        public dimen() {
            initNoArgs();
        }

        public static Object access$super(dimen instance, String str, Object... objArr) {
            try {
                Object result;
                switch (str.hashCode()) {
                    case -2128160755:
                        result = instance.superToString();
                        break;
                    case -1554832987:
                        instance.superFinalize();
                        result = null;
                        break;
                    case -1021472056:
                        instance.superWait(((Number) objArr[0]).longValue());
                        result = null;
                        break;
                    case 244142972:
                        instance.superWait();
                        result = null;
                        break;
                    case 1814730534:
                        result = new Boolean(instance.superEquals(objArr[0]));
                        break;
                    case 2025021518:
                        result = instance.superClone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$dimen"));
                }
                return result;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private void initNoArgs() {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                Object[] objArr = (Object[]) incrementalChange._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/R$dimen;[Ljava/lang/Object;)Ljava/lang/Object;", null, new Object[0]);
                Object[] objArr2 = (Object[]) objArr[0];
                initDispatch(objArr, null);
                objArr2[0] = this;
                incrementalChange._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/R$dimen;[Ljava/lang/Object;)V", objArr2);
            }
        }

        private void initDispatch(Object[] objArr, InstantReloadException instantReloadException) {
            try {
                String str = (String) objArr[1];
                switch (str.hashCode()) {
                    case -1968665286:
                        break;
                    case 52812358:
                        initNoArgs();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$dimen"));
                }
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }

        private String superToString() {
            return super.toString();
        }

        private void superFinalize() throws Throwable {
            super.finalize();
        }

        private void superWait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void superWait() throws InterruptedException {
            super.wait();
        }

        private boolean superEquals(Object other) {
            return super.equals(other);
        }

        private Object superClone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class id {
        public static final int actionbarLayout = 2131362005;
        public static final int activity_group_create_layout_ptr_frame = 2131361800;
        public static final int activity_group_create_letterdialog = 2131361802;
        public static final int activity_group_create_mRecyclerView = 2131361801;
        public static final int activity_group_create_sidebar = 2131361803;
        public static final int activity_group_create_titlebar = 2131361799;
        public static final int activity_group_detail_btn_isshow = 2131361851;
        public static final int activity_group_detail_btn_istop = 2131361853;
        public static final int activity_group_detail_btn_saveToGrouplist = 2131361857;
        public static final int activity_group_detail_btn_unNotify = 2131361855;
        public static final int activity_group_detail_ll = 2131361842;
        public static final int activity_group_detail_rl_report = 2131361861;
        public static final int activity_group_member_mRecyclerView = 2131361843;
        public static final int activity_mobile_layout_ptr_frame = 2131361794;
        public static final int activity_mobile_letterdialog = 2131361796;
        public static final int activity_mobile_mRecyclerView = 2131361795;
        public static final int activity_mobile_sidebar = 2131361797;
        public static final int activity_mobile_titlebar = 2131361798;
        public static final int activity_picture_picture_ok = 2131361804;
        public static final int activity_picture_rl_below = 2131361805;
        public static final int activity_picture_tv_cancel = 2131361806;
        public static final int activity_picture_tv_thumbnail_img_send = 2131361807;
        public static final int atDescTextView = 2131362017;
        public static final int atLayout = 2131362012;
        public static final int atTextView = 2131362016;
        public static final int avatar = 2131361893;
        public static final int avatar_container = 2131361892;
        public static final int backImageView = 2131362020;
        public static final int back_space = 2131361900;
        public static final int bottom_option_ll = 2131361838;
        public static final int bt_repetlogin = 2131361987;
        public static final int btn_play = 2131361880;
        public static final int btn_show = 2131361837;
        public static final int button_chat = 2131361812;
        public static final int button_conversation = 2131361813;
        public static final int button_groupcreate = 2131361815;
        public static final int button_login = 2131361811;
        public static final int button_mobile = 2131361814;
        public static final int camera_img = 2131361947;
        public static final int cancel = 2131362028;
        public static final int catalog_translent1 = 2131361939;
        public static final int catalog_translent2 = 2131361940;
        public static final int cb_select = 2131361878;
        public static final int chat2_recording_container = 2131361828;
        public static final int chat2_recording_hint = 2131361830;
        public static final int chat2_recording_mic_iv = 2131361829;
        public static final int chat2_root_layout = 2131361825;
        public static final int chat2_tv_camera = 2131361884;
        public static final int chat2_tv_letf = 2131361889;
        public static final int chat2_tv_namecard = 2131361886;
        public static final int chat2_tv_picture = 2131361883;
        public static final int chat2_tv_right = 2131361891;
        public static final int chat2_tv_sendorder = 2131361887;
        public static final int chat2_tv_title = 2131361890;
        public static final int chat2_tv_video = 2131361885;
        public static final int chat3_mRecyclerView = 2131361827;
        public static final int chat3_root_layout_ptr_frame = 2131361826;
        public static final int chat_activity_notice_message_close = 2131361934;
        public static final int chat_activity_notice_message_icon_logo = 2131361933;
        public static final int chat_activity_notice_message_listview = 2131361935;
        public static final int chat_converdation_last_msg_tv = 2131361906;
        public static final int chat_conversation_avatar_iv = 2131361922;
        public static final int chat_conversation_item_ll = 2131361903;
        public static final int chat_conversation_location_share_iv = 2131361909;
        public static final int chat_conversation_nickname_tv = 2131361904;
        public static final int chat_conversation_notifytype_nosound = 2131361907;
        public static final int chat_conversation_talkroom_iv = 2131361908;
        public static final int chat_conversation_unread_count = 2131361923;
        public static final int chat_emoji_bottom_tabs = 2131361899;
        public static final int chat_group_contact_item_catalog = 2131361910;
        public static final int chat_group_contact_item_checkbox = 2131361914;
        public static final int chat_group_contact_item_root_rl = 2131361911;
        public static final int chat_group_contact_item_touxiang = 2131361912;
        public static final int chat_group_contact_item_username = 2131361913;
        public static final int chat_history_ptr_frame = 2131361901;
        public static final int chat_history_recyclerView = 2131361902;
        public static final int chat_mobile_contact_item_catalog = 2131361925;
        public static final int chat_mobile_contact_item_toot_rl = 2131361924;
        public static final int chat_mobile_contact_item_touxiang = 2131361926;
        public static final int chat_mobile_contact_item_username = 2131361927;
        public static final int chat_mobile_content_fragment = 2131361871;
        public static final int chat_msg_ack_tv = 2131361961;
        public static final int chat_msg_chatcontent_etv = 2131361957;
        public static final int chat_msg_chatcontent_rl = 2131361965;
        public static final int chat_msg_delivered_tv = 2131361960;
        public static final int chat_msg_order_contetn_ll = 2131361962;
        public static final int chat_msg_order_enter_shop_btn = 2131361964;
        public static final int chat_msg_ordercontent_tv = 2131361963;
        public static final int chat_msg_percentage_tv = 2131361967;
        public static final int chat_msg_pictureContent_iv = 2131361966;
        public static final int chat_msg_progressbar = 2131361959;
        public static final int chat_msg_status = 2131361958;
        public static final int chat_msg_timestamp = 2131361956;
        public static final int chat_msg_unread_tips_iv = 2131361971;
        public static final int chat_msg_userhead_iv = 2131361818;
        public static final int chat_msg_username_tv = 2131361819;
        public static final int chat_msg_voice_contetn_ll = 2131361968;
        public static final int chat_msg_voice_iv = 2131361969;
        public static final int chat_msg_voice_length_tv = 2131361970;
        public static final int chat_photo_listview_ll = 2131361938;
        public static final int chat_photo_viewpager_iv = 2131361948;
        public static final int chat_showpicture_iv = 2131361972;
        public static final int chat_userset_blackchat = 2131361822;
        public static final int chat_userset_group_create = 2131361820;
        public static final int chat_userset_mustop = 2131361821;
        public static final int chat_userset_note_edt = 2131361816;
        public static final int chat_userset_remove_conversation = 2131361823;
        public static final int chat_userset_report = 2131361824;
        public static final int chat_userset_userinfo_rl = 2131361817;
        public static final int chat_voice_mode_tip_close_iv = 2131361955;
        public static final int chat_voice_mode_tips_tv = 2131361954;
        public static final int chat_wx_titlebar_left_return = 2131361979;
        public static final int chat_wx_titlebar_right_btn = 2131361982;
        public static final int chat_wx_titlebar_right_tv = 2131361981;
        public static final int chat_wx_titlebar_title_tv = 2131361980;
        public static final int checkedImageView = 2131362025;
        public static final int child_pager = 2131361977;
        public static final int closeImageView = 2131362009;
        public static final int confirm = 2131362027;
        public static final int container = 2131361832;
        public static final int conversation_content_fragment = 2131361831;
        public static final int conversation_update_time_tv = 2131361905;
        public static final int delete_icon = 2131361866;
        public static final int dialog_showpic_tv_save = 2131361984;
        public static final int dialog_showpic_tv_zhuanfa = 2131361983;
        public static final int dialogframent_group_create_group_iv = 2131361988;
        public static final int dialogframent_group_create_tips_tv = 2131361989;
        public static final int dialogframent_group_create_upload_percent_pb = 2131361990;
        public static final int dialogframent_group_create_upload_percent_tv = 2131361991;
        public static final int divider = 2131362010;
        public static final int edt_taid = 2131361810;
        public static final int edt_youid = 2131361809;
        public static final int et_group_chat_nickname = 2131361921;
        public static final int goMainActivity = 2131361882;
        public static final int goTestMainActivity = 2131361881;
        public static final int grid = 2131361897;
        public static final int gridView = 2131362022;
        public static final int grid_image = 2131361936;
        public static final int grid_item_layout = 2131361946;
        public static final int gridview = 2131361834;
        public static final int group_user = 2131361864;
        public static final int group_user_name = 2131361865;
        public static final int hScrollView = 2131362014;
        public static final int hint_content = 2131361986;
        public static final int imageRemoveBtn = 2131362019;
        public static final int imageView = 2131362018;
        public static final int imagesLinearLayout = 2131362015;
        public static transient volatile IncrementalChange $change = null;
        public static final int indicator = 2131361978;
        public static final int invisible = 2131361792;
        public static final int iv = 2131362026;
        public static final int iv_album_photo = 2131361942;
        public static final int iv_album_select = 2131361945;
        public static final int iv_neterror = 2131361928;
        public static final int iv_repetlogin = 2131361985;
        public static final int iv_showPhoto_gridview_delete = 2131361840;
        public static final int iv_showPhoto_gridview_save = 2131361841;
        public static final int iv_showPhoto_gridview_zhuanfa = 2131361839;
        public static final int iv_vedio = 2131361879;
        public static final int iv_video = 2131361937;
        public static final int ll = 2131361863;
        public static final int ll_add_friend = 2131361888;
        public static final int logoImageView = 2131362023;
        public static final int lv_album = 2131361941;
        public static final int lv_functions = 2131361895;
        public static final int mainRelLayout = 2131362006;
        public static final int main_down_mainapk = 2131361868;
        public static final int main_load_hint = 2131361870;
        public static final int main_num_progress_bar = 2131361869;
        public static final int main_start_page_icon = 2131361867;
        public static final int nameTextView = 2131362024;
        public static final int no_recent = 2131361976;
        public static final int notice_head_icon = 2131361930;
        public static final int notice_message_content = 2131361931;
        public static final int notice_message_num_item = 2131361932;
        public static final int okImageView = 2131362021;
        public static final int parent_pager = 2131361898;
        public static final int ptr_classic_header_rotate_view = 2131361952;
        public static final int ptr_classic_header_rotate_view_header_last_update = 2131361951;
        public static final int ptr_classic_header_rotate_view_header_text = 2131361949;
        public static final int ptr_classic_header_rotate_view_header_title = 2131361950;
        public static final int ptr_classic_header_rotate_view_progressbar = 2131361953;
        public static final int rb_image = 2131361875;
        public static final int recent_image_iv = 2131362029;
        public static final int rl_below = 2131361874;
        public static final int rl_button = 2131361835;
        public static final int rl_group_change_chatbg = 2131361858;
        public static final int rl_group_chat_clear = 2131361860;
        public static final int rl_group_delete_exit = 2131361862;
        public static final int rl_group_find_content = 2131361859;
        public static final int rl_group_my_name = 2131361849;
        public static final int rl_group_name = 2131361844;
        public static final int rl_group_name_show = 2131361850;
        public static final int rl_group_no_message = 2131361854;
        public static final int rl_group_save_contacts = 2131361856;
        public static final int rl_group_size = 2131361848;
        public static final int rl_group_tag = 2131361846;
        public static final int rl_group_tag_img = 2131361847;
        public static final int rl_group_top_chat = 2131361852;
        public static final int rl_top = 2131361833;
        public static final long serialVersionUID = 0;
        public static final int show_picture_iv_menu = 2131361975;
        public static final int show_picture_iv_video_play = 2131361974;
        public static final int show_picture_tv_video_time = 2131361973;
        public static final int show_picture_viewPager = 2131361808;
        public static final int textCounterTextView = 2131362013;
        public static final int textEditText = 2131362011;
        public static final int titleEditText = 2131362008;
        public static final int titleLayout = 2131362007;
        public static final int tv_album_name = 2131361943;
        public static final int tv_album_num = 2131361944;
        public static final int tv_cancel = 2131361916;
        public static final int tv_connect_errormsg = 2131361929;
        public static final int tv_function = 2131361896;
        public static final int tv_group_chat_name = 2131361845;
        public static final int tv_imagevideo = 2131361836;
        public static final int tv_rawimage = 2131361876;
        public static final int tv_selected = 2131361877;
        public static final int tv_sure = 2131361918;
        public static final int tv_title = 2131361919;
        public static final int tv_tips = 2131361915;
        public static final int unread_msg_number = 2131361894;
        public static final int v_center = 2131361917;
        public static final int v_v1 = 2131361920;
        public static final int viewpager = 2131361872;
        public static final int viewpager_photo_rl_top = 2131361873;
        public static final int visible = 2131361793;
        public static final int weixin_chat_more_emo_container = 2131362003;
        public static final int weixin_chat_more_other = 2131362004;
        public static final int weixin_chatting_attach_btn = 2131362000;
        public static final int weixin_chatting_bottom_panel = 2131362002;
        public static final int weixin_chatting_content_et = 2131361995;
        public static final int weixin_chatting_foot_bar_group = 2131361992;
        public static final int weixin_chatting_mode_btn = 2131361993;
        public static final int weixin_chatting_send_btn = 2131362001;
        public static final int weixin_chatting_send_group = 2131361998;
        public static final int weixin_chatting_smiley_btn = 2131361996;
        public static final int weixin_chatting_wordcount_tv = 2131361999;
        public static final int weixin_text_panel_ll = 2131361994;
        public static final int weixin_voice_record_bt = 2131361997;

        id(Object[] objArr, InstantReloadException instantReloadException) {
            initDispatch(objArr, instantReloadException);
        }

        public id() {
            initNoArgs();
        }

        public static Object access$super(id instance, String str, Object... objArr) {
            try {
                Object result;
                switch (str.hashCode()) {
                    case -2128160755:
                        result = instance.superToString();
                        break;
                    case -1554832987:
                        instance.superFinalize();
                        result = null;
                        break;
                    case -1021472056:
                        instance.superWait(((Number) objArr[0]).longValue());
                        result = null;
                        break;
                    case 244142972:
                        instance.superWait();
                        result = null;
                        break;
                    case 1814730534:
                        result = new Boolean(instance.superEquals(objArr[0]));
                        break;
                    case 2025021518:
                        result = instance.superClone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$id"));
                }
                return result;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private void initNoArgs() {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                Object[] objArr = (Object[]) incrementalChange._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/R$id;[Ljava/lang/Object;)Ljava/lang/Object;", null, new Object[0]);
                Object[] objArr2 = (Object[]) objArr[0];
                initDispatch(objArr, null);
                objArr2[0] = this;
                incrementalChange._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/R$id;[Ljava/lang/Object;)V", objArr2);
            }
        }

        private void initDispatch(Object[] objArr, InstantReloadException instantReloadException) {
            try {
                String str = (String) objArr[1];
                switch (str.hashCode()) {
                    case -1968665286:
                        break;
                    case -249638956:
                        initNoArgs();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$id"));
                }
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }

        private String superToString() {
            return super.toString();
        }

        private void superFinalize() throws Throwable {
            super.finalize();
        }

        private void superWait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void superWait() throws InterruptedException {
            super.wait();
        }

        private boolean superEquals(Object other) {
            return super.equals(other);
        }

        private Object superClone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class layout {
        public static final int activity_chat_contact = 2130968576;
        public static final int activity_chat_group_create = 2130968577;
        public static final int activity_chat_picture = 2130968578;
        public static final int activity_chat_showpicture = 2130968579;
        public static final int activity_chat_test = 2130968580;
        public static final int activity_chatusernote = 2130968581;
        public static final int activity_chatuserset = 2130968582;
        public static final int activity_chatweixin = 2130968583;
        public static final int activity_conversation = 2130968584;
        public static final int activity_gridview_photo = 2130968585;
        public static final int activity_gridview_show_photo = 2130968586;
        public static final int activity_group_detail = 2130968587;
        public static final int activity_group_user_item = 2130968588;
        public static final int activity_main = 2130968589;
        public static final int activity_mobile = 2130968590;
        public static final int activity_photo_viewpager = 2130968591;
        public static final int activity_photo_viewpager_video_item = 2130968592;
        public static final int activity_select = 2130968593;
        public static final int chat2_include_more_other = 2130968594;
        public static final int chat2_include_search = 2130968595;
        public static final int chat2_titlebar_lite = 2130968596;
        public static final int chat_activity_history_item_headimg = 2130968597;
        public static final int chat_dialog_listview = 2130968598;
        public static final int chat_dialog_listview_item = 2130968599;
        public static final int chat_emoji_grid = 2130968600;
        public static final int chat_emoji_keyboard = 2130968601;
        public static final int chat_fragment_conversation = 2130968602;
        public static final int chat_fragment_conversation_item = 2130968603;
        public static final int chat_group_create_contact_item = 2130968604;
        public static final int chat_group_detail_dialog_confirm = 2130968605;
        public static final int chat_group_detail_dialog_nickname = 2130968606;
        public static final int chat_group_detail_dialog_set_groupchat_name = 2130968607;
        public static final int chat_include_headimg = 2130968608;
        public static final int chat_mobile_contact_item = 2130968609;
        public static final int chat_neterror_item = 2130968610;
        public static final int chat_notice_message_item_layout = 2130968611;
        public static final int chat_notice_message_layout = 2130968612;
        public static final int chat_photo_gridview_item = 2130968613;
        public static final int chat_photo_listview_album = 2130968614;
        public static final int chat_photo_listview_album_item = 2130968615;
        public static final int chat_photo_take = 2130968616;
        public static final int chat_photo_viewpager_item = 2130968617;
        public static final int chat_ptr_classic_default_header = 2130968618;
        public static final int chat_ptr_simple_loading = 2130968619;
        public static final int chat_receive_voice_mode_tip = 2130968620;
        public static final int chat_received_message = 2130968621;
        public static final int chat_received_order = 2130968622;
        public static final int chat_received_picture = 2130968623;
        public static final int chat_received_voice = 2130968624;
        public static final int chat_send_message = 2130968625;
        public static final int chat_send_order = 2130968626;
        public static final int chat_send_picture = 2130968627;
        public static final int chat_send_voice = 2130968628;
        public static final int chat_showpicture_item = 2130968629;
        public static final int chat_tab_emoji_recent = 2130968630;
        public static final int chat_tab_emoji_weixin = 2130968631;
        public static final int chat_wx_titlebar = 2130968632;
        public static final int chat_wx_titlebar_btn = 2130968633;
        public static final int chat_wx_titlebar_searchbar = 2130968634;
        public static final int dialog_chat_showpicture = 2130968635;
        public static final int dialog_repetlogin = 2130968636;
        public static final int dialogfragment_groupcreate = 2130968637;
        public static final int include_weixin_chat_bottom = 2130968638;
        public static final long serialVersionUID = 0;
        public static final int skyblue_editpage = 2130968639;
        public static final int skyblue_editpage_at_layout = 2130968640;
        public static final int skyblue_editpage_inc_image_layout = 2130968641;
        public static final int skyblue_share_actionbar = 2130968642;
        public static final int skyblue_share_platform_list = 2130968643;
        public static final int skyblue_share_platform_list_item = 2130968644;
        public static final int update_version_dialog = 2130968645;
        public static final int weixin_chat_bottom_recent_image_bubble = 2130968646;
        public static transient volatile IncrementalChange $change = null;

        layout(Object[] objArr, InstantReloadException instantReloadException) {
            initDispatch(objArr, instantReloadException);
        }

        public layout() {
            initNoArgs();
        }

        public static Object access$super(layout instance, String str, Object... objArr) {
            try {
                Object result;
                switch (str.hashCode()) {
                    case -2128160755:
                        result = instance.superToString();
                        break;
                    case -1554832987:
                        instance.superFinalize();
                        result = null;
                        break;
                    case -1021472056:
                        instance.superWait(((Number) objArr[0]).longValue());
                        result = null;
                        break;
                    case 244142972:
                        instance.superWait();
                        result = null;
                        break;
                    case 1814730534:
                        result = new Boolean(instance.superEquals(objArr[0]));
                        break;
                    case 2025021518:
                        result = instance.superClone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$layout"));
                }
                return result;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private void initNoArgs() {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                Object[] objArr = (Object[]) incrementalChange._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/R$layout;[Ljava/lang/Object;)Ljava/lang/Object;", null, new Object[0]);
                Object[] objArr2 = (Object[]) objArr[0];
                initDispatch(objArr, null);
                objArr2[0] = this;
                incrementalChange._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/R$layout;[Ljava/lang/Object;)V", objArr2);
            }
        }

        private void initDispatch(Object[] objArr, InstantReloadException instantReloadException) {
            try {
                String str = (String) objArr[1];
                switch (str.hashCode()) {
                    case -1968665286:
                        break;
                    case 1629025635:
                        initNoArgs();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$layout"));
                }
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }

        private String superToString() {
            return super.toString();
        }

        private void superFinalize() throws Throwable {
            super.finalize();
        }

        private void superWait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void superWait() throws InterruptedException {
            super.wait();
        }

        private boolean superEquals(Object other) {
            return super.equals(other);
        }

        private Object superClone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class mipmap {
        public static final int chat_msg_state_fail = 2130903040;
        public static final int chat_search_img = 2130903041;
        public static final int ic2_chat_img_default = 2130903042;
        public static final int ic2_chat_tv_camera = 2130903043;
        public static final int ic2_chat_tv_namecard = 2130903044;
        public static final int ic2_chat_tv_picture = 2130903045;
        public static final int ic2_chat_tv_video = 2130903046;
        public static final int ic_chat_check_choose = 2130903047;
        public static final int ic_chat_check_not_choose = 2130903048;
        public static final int ic_chat_groupdetail_add_bg_normal = 2130903049;
        public static final int ic_chat_groupdetail_add_bg_pressed = 2130903050;
        public static final int ic_chat_kuaigou_order_payed = 2130903051;
        public static final int ic_chat_minus_bg_normal = 2130903052;
        public static final int ic_chat_minus_bg_pressed = 2130903053;
        public static final int ic_chat_msg_state_fail = 2130903054;
        public static final int ic_chat_photo_camera_avatar_white = 2130903055;
        public static final int ic_chat_photo_chat_video_nomal = 2130903056;
        public static final int ic_chat_photo_checkbox_selected = 2130903057;
        public static final int ic_chat_photo_checkbox_unselected = 2130903058;
        public static final int ic_chat_photo_radio_selected = 2130903059;
        public static final int ic_chat_photo_vpcheckbox_selected = 2130903060;
        public static final int ic_chat_receive_voice_unread = 2130903061;
        public static final int ic_chat_search_img = 2130903062;
        public static final int ic_chat_titlebar_return_disable = 2130903063;
        public static final int ic_chat_titlebar_return_normal = 2130903064;
        public static final int ic_chat_video_play = 2130903065;
        public static final int ic_chat_video_reocorde_nomal = 2130903066;
        public static final int ic_chat_video_reocorde_press = 2130903067;
        public static final int ic_chat_voice_mode_tip_close = 2130903068;
        public static final int ic_chat_voice_mode_tip_ear = 2130903069;
        public static final int ic_chat_weixin_actionbar_group_icon = 2130903070;
        public static final int ic_chat_weixin_actionbar_single_icon = 2130903071;
        public static final int ic_chat_weixin_conversation_location_share_icon = 2130903072;
        public static final int ic_chat_weixin_conversation_mic_idle = 2130903073;
        public static final int ic_chat_weixin_conversation_notify_normal = 2130903074;
        public static final int ic_chat_weixin_receive_voice_01 = 2130903075;
        public static final int ic_chat_weixin_receive_voice_02 = 2130903076;
        public static final int ic_chat_weixin_receive_voice_03 = 2130903077;
        public static final int ic_chat_weixin_receive_voice_default = 2130903078;
        public static final int ic_chat_weixin_send_voice_01 = 2130903079;
        public static final int ic_chat_weixin_send_voice_02 = 2130903080;
        public static final int ic_chat_weixin_send_voice_03 = 2130903081;
        public static final int ic_chat_weixin_send_voice_default = 2130903082;
        public static final int ic_chat_wx_deletetext_normal = 2130903083;
        public static final int ic_chat_wx_deletetext_press = 2130903084;
        public static final int ic_chat_wx_photo_menu_select = 2130903085;
        public static final int ic_chat_wx_photo_normal = 2130903086;
        public static final int ic_chat_wx_photo_select = 2130903087;
        public static final int ic_chat_wx_titlebar_search = 2130903088;
        public static final int ic_chat_wx_whitebox_select_disable = 2130903089;
        public static final int ic_chat_wx_whitebox_select_normal = 2130903090;
        public static final int ic_chat_wx_whitebox_select_selected = 2130903091;
        public static final int main_start_22 = 2130903092;
        public static final int ptr_rotate_arrow = 2130903093;
        public static final int record_animate_01 = 2130903094;
        public static final int record_animate_02 = 2130903095;
        public static final int record_animate_03 = 2130903096;
        public static final int record_animate_04 = 2130903097;
        public static final int record_animate_05 = 2130903098;
        public static final int record_animate_06 = 2130903099;
        public static final int record_animate_07 = 2130903100;
        public static final int record_animate_08 = 2130903101;
        public static final int record_animate_09 = 2130903102;
        public static final int record_animate_10 = 2130903103;
        public static final int record_animate_11 = 2130903104;
        public static final int record_animate_12 = 2130903105;
        public static final int record_animate_13 = 2130903106;
        public static final int record_animate_14 = 2130903107;
        public static final long serialVersionUID = 0;
        public static transient volatile IncrementalChange $change = null;

        mipmap(Object[] objArr, InstantReloadException instantReloadException) {
            initDispatch(objArr, instantReloadException);
        }

        public mipmap() {
            initNoArgs();
        }

        public static Object access$super(mipmap instance, String str, Object... objArr) {
            try {
                Object result;
                switch (str.hashCode()) {
                    case -2128160755:
                        result = instance.superToString();
                        break;
                    case -1554832987:
                        instance.superFinalize();
                        result = null;
                        break;
                    case -1021472056:
                        instance.superWait(((Number) objArr[0]).longValue());
                        result = null;
                        break;
                    case 244142972:
                        instance.superWait();
                        result = null;
                        break;
                    case 1814730534:
                        result = new Boolean(instance.superEquals(objArr[0]));
                        break;
                    case 2025021518:
                        result = instance.superClone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$mipmap"));
                }
                return result;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private void initNoArgs() {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                Object[] objArr = (Object[]) incrementalChange._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/R$mipmap;[Ljava/lang/Object;)Ljava/lang/Object;", null, new Object[0]);
                Object[] objArr2 = (Object[]) objArr[0];
                initDispatch(objArr, null);
                objArr2[0] = this;
                incrementalChange._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/R$mipmap;[Ljava/lang/Object;)V", objArr2);
            }
        }

        private void initDispatch(Object[] objArr, InstantReloadException instantReloadException) {
            try {
                String str = (String) objArr[1];
                switch (str.hashCode()) {
                    case -1968665286:
                        break;
                    case -998929983:
                        initNoArgs();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$mipmap"));
                }
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }

        private String superToString() {
            return super.toString();
        }

        private void superFinalize() throws Throwable {
            super.finalize();
        }

        private void superWait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void superWait() throws InterruptedException {
            super.wait();
        }

        private boolean superEquals(Object other) {
            return super.equals(other);
        }

        private Object superClone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class string {
        public static final int action_settings = 2131230720;
        public static final int app_name = 2131230721;
        public static final int baidutieba = 2131230722;
        public static final int baidutieba_client_inavailable = 2131230723;
        public static final int bluetooth = 2131230724;
        public static final int cancel = 2131230725;
        public static final int chat_attach_file = 2131230726;
        public static final int chat_attach_location = 2131230727;
        public static final int chat_attach_picture = 2131230728;
        public static final int chat_attach_smile = 2131230729;
        public static final int chat_attach_voice_call = 2131230730;
        public static final int chat_button_pushtotalk = 2131230731;
        public static final int chat_button_sendmsg = 2131230732;
        public static final int chat_chat_cube_ptr_hours_ago = 2131230733;
        public static final int chat_confirm_resend = 2131230734;
        public static final int chat_copy_message = 2131230735;
        public static final int chat_cube_ptr_last_update = 2131230736;
        public static final int chat_cube_ptr_minutes_ago = 2131230737;
        public static final int chat_cube_ptr_pull_down = 2131230738;
        public static final int chat_cube_ptr_pull_down_to_refresh = 2131230739;
        public static final int chat_cube_ptr_refresh_complete = 2131230740;
        public static final int chat_cube_ptr_refreshing = 2131230741;
        public static final int chat_cube_ptr_release_to_refresh = 2131230742;
        public static final int chat_cube_ptr_seconds_ago = 2131230743;
        public static final int chat_delete = 2131230744;
        public static final int chat_delete_message = 2131230745;
        public static final int chat_delete_video = 2131230746;
        public static final int chat_delete_voice = 2131230747;
        public static final int chat_file = 2131230748;
        public static final int chat_location_message = 2131230749;
        public static final int chat_location_prefix = 2131230750;
        public static final int chat_location_recv = 2131230751;
        public static final int chat_move_up_to_cancel = 2131230752;
        public static final int chat_msg_ptr_item_button_delete_text = 2131230753;
        public static final int chat_msg_ptr_item_button_readed_text = 2131230754;
        public static final int chat_msg_text_ack_msg = 2131230755;
        public static final int chat_msg_text_delivered_msg = 2131230756;
        public static final int chat_ordercontent_default_text = 2131230757;
        public static final int chat_ordercontent_entershop_text = 2131230758;
        public static final int chat_picture = 2131230759;
        public static final int chat_recording_video = 2131230760;
        public static final int chat_release_to_cancel = 2131230761;
        public static final int chat_resend = 2131230762;
        public static final int chat_send_fail = 2131230763;
        public static final int chat_user_card = 2131230764;
        public static final int chat_video = 2131230765;
        public static final int chat_voice = 2131230766;
        public static final int chat_voice_call = 2131230767;
        public static final int chat_weixin_cancel = 2131230768;
        public static final int chat_weixin_connect_failuer_toast = 2131230769;
        public static final int chat_weixin_network_unavailable = 2131230770;
        public static final int chat_weixin_ok = 2131230771;
        public static final int chat_weixin_prompt = 2131230772;
        public static final int dev_app_name = 2131230773;
        public static final int douban = 2131230774;
        public static final int dropbox = 2131230775;
        public static final int email = 2131230776;
        public static final int evernote = 2131230777;
        public static final int facebook = 2131230778;
        public static final int facebookmessenger = 2131230779;
        public static final int finish = 2131230780;
        public static final int flickr = 2131230781;
        public static final int foursquare = 2131230782;
        public static final int google_plus_client_inavailable = 2131230783;
        public static final int googleplus = 2131230784;
        public static final int hello_world = 2131230785;
        public static final int instagram = 2131230786;
        public static final int instagram_client_inavailable = 2131230787;
        public static final int instapager_email_or_password_incorrect = 2131230788;
        public static final int instapager_login_html = 2131230789;
        public static final int instapaper = 2131230790;
        public static final int instapaper_email = 2131230791;
        public static final int instapaper_login = 2131230792;
        public static final int instapaper_logining = 2131230793;
        public static final int instapaper_pwd = 2131230794;
        public static final int kaixin = 2131230795;
        public static final int kakaostory = 2131230796;
        public static final int kakaostory_client_inavailable = 2131230797;
        public static final int kakaotalk = 2131230798;
        public static final int kakaotalk_client_inavailable = 2131230799;
        public static final int laiwang = 2131230800;
        public static final int laiwang_client_inavailable = 2131230801;
        public static final int laiwangmoments = 2131230802;
        public static final int line = 2131230803;
        public static final int line_client_inavailable = 2131230804;
        public static final int linkedin = 2131230805;
        public static final int list_friends = 2131230806;
        public static final int mingdao = 2131230807;
        public static final int mingdao_share_content = 2131230808;
        public static final int multi_share = 2131230809;
        public static final int neteasemicroblog = 2131230810;
        public static final int pinterest = 2131230811;
        public static final int pinterest_client_inavailable = 2131230812;
        public static final int pocket = 2131230813;
        public static final int pull_to_refresh = 2131230814;
        public static final int qq = 2131230815;
        public static final int qq_client_inavailable = 2131230816;
        public static final int qzone = 2131230817;
        public static final int refreshing = 2131230818;
        public static final int release_to_refresh = 2131230819;
        public static final int renren = 2131230820;
        public static final int select_a_friend = 2131230821;
        public static final int select_app_name = 2131230822;
        public static final int select_one_plat_at_least = 2131230823;
        public static final long serialVersionUID = 0;
        public static final int shake2share = 2131230824;
        public static final int share = 2131230825;
        public static final int share_canceled = 2131230826;
        public static final int share_completed = 2131230827;
        public static final int share_failed = 2131230828;
        public static final int share_to = 2131230829;
        public static final int share_to_baidutieba = 2131230830;
        public static final int share_to_mingdao = 2131230831;
        public static final int share_to_qq = 2131230832;
        public static final int share_to_qzone = 2131230833;
        public static final int share_to_qzone_default = 2131230834;
        public static final int sharing = 2131230835;
        public static final int shortmessage = 2131230836;
        public static final int sinaweibo = 2131230837;
        public static final int sohumicroblog = 2131230838;
        public static final int sohusuishenkan = 2131230839;
        public static final int tencentweibo = 2131230840;
        public static final int title_activity_main_activity2 = 2131230841;
        public static final int title_activity_main_activity3 = 2131230842;
        public static final int title_activity_select = 2131230843;
        public static final int tumblr = 2131230844;
        public static final int twitter = 2131230845;
        public static final int use_login_button = 2131230846;
        public static final int vkontakte = 2131230847;
        public static final int website = 2131230848;
        public static final int wechat = 2131230849;
        public static final int wechat_client_inavailable = 2131230850;
        public static final int wechatfavorite = 2131230851;
        public static final int wechatmoments = 2131230852;
        public static final int weibo_oauth_regiseter = 2131230853;
        public static final int weibo_upload_content = 2131230854;
        public static final int whatsapp = 2131230855;
        public static final int whatsapp_client_inavailable = 2131230856;
        public static final int yixin = 2131230857;
        public static final int yixin_client_inavailable = 2131230858;
        public static final int yixinmoments = 2131230859;
        public static final int youdao = 2131230860;
        public static transient volatile IncrementalChange $change = null;

        string(Object[] objArr, InstantReloadException instantReloadException) {
            initDispatch(objArr, instantReloadException);
        }

        public string() {
            initNoArgs();
        }

        public static Object access$super(string instance, String str, Object... objArr) {
            try {
                Object result;
                switch (str.hashCode()) {
                    case -2128160755:
                        result = instance.superToString();
                        break;
                    case -1554832987:
                        instance.superFinalize();
                        result = null;
                        break;
                    case -1021472056:
                        instance.superWait(((Number) objArr[0]).longValue());
                        result = null;
                        break;
                    case 244142972:
                        instance.superWait();
                        result = null;
                        break;
                    case 1814730534:
                        result = new Boolean(instance.superEquals(objArr[0]));
                        break;
                    case 2025021518:
                        result = instance.superClone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$string"));
                }
                return result;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private void initNoArgs() {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                Object[] objArr = (Object[]) incrementalChange._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/R$string;[Ljava/lang/Object;)Ljava/lang/Object;", null, new Object[0]);
                Object[] objArr2 = (Object[]) objArr[0];
                initDispatch(objArr, null);
                objArr2[0] = this;
                incrementalChange._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/R$string;[Ljava/lang/Object;)V", objArr2);
            }
        }

        private void initDispatch(Object[] objArr, InstantReloadException instantReloadException) {
            try {
                String str = (String) objArr[1];
                switch (str.hashCode()) {
                    case -1968665286:
                        break;
                    case -285700406:
                        initNoArgs();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$string"));
                }
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }

        private String superToString() {
            return super.toString();
        }

        private void superFinalize() throws Throwable {
            super.finalize();
        }

        private void superWait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void superWait() throws InterruptedException {
            super.wait();
        }

        private boolean superEquals(Object other) {
            return super.equals(other);
        }

        private Object superClone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class styleable {
        public static final int[] ChatSwitchButton = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, R.attr.measureFactor, R.attr.insetLeft, R.attr.insetRight, R.attr.insetTop, R.attr.insetBottom};
        public static final int ChatSwitchButton_animationVelocity = 14;
        public static final int ChatSwitchButton_insetBottom = 20;
        public static final int ChatSwitchButton_insetLeft = 17;
        public static final int ChatSwitchButton_insetRight = 18;
        public static final int ChatSwitchButton_insetTop = 19;
        public static final int ChatSwitchButton_measureFactor = 16;
        public static final int ChatSwitchButton_offColor = 11;
        public static final int ChatSwitchButton_offDrawable = 1;
        public static final int ChatSwitchButton_onColor = 10;
        public static final int ChatSwitchButton_onDrawable = 0;
        public static final int ChatSwitchButton_sbradius = 15;
        public static final int ChatSwitchButton_thumbColor = 12;
        public static final int ChatSwitchButton_thumbDrawable = 2;
        public static final int ChatSwitchButton_thumbPressedColor = 13;
        public static final int ChatSwitchButton_thumb_height = 9;
        public static final int ChatSwitchButton_thumb_margin = 3;
        public static final int ChatSwitchButton_thumb_marginBottom = 5;
        public static final int ChatSwitchButton_thumb_marginLeft = 6;
        public static final int ChatSwitchButton_thumb_marginRight = 7;
        public static final int ChatSwitchButton_thumb_marginTop = 4;
        public static final int ChatSwitchButton_thumb_width = 8;
        public static final int[] NumberProgressBar = {R.attr.progress_current, R.attr.progress_max, R.attr.progress_unreached_color, R.attr.progress_reached_color, R.attr.progress_reached_bar_height, R.attr.progress_unreached_bar_height, R.attr.progress_text_size, R.attr.progress_text_color, R.attr.progress_text_offset, R.attr.progress_text_visibility};
        public static final int NumberProgressBar_progress_current = 0;
        public static final int NumberProgressBar_progress_max = 1;
        public static final int NumberProgressBar_progress_reached_bar_height = 4;
        public static final int NumberProgressBar_progress_reached_color = 3;
        public static final int NumberProgressBar_progress_text_color = 7;
        public static final int NumberProgressBar_progress_text_offset = 8;
        public static final int NumberProgressBar_progress_text_size = 6;
        public static final int NumberProgressBar_progress_text_visibility = 9;
        public static final int NumberProgressBar_progress_unreached_bar_height = 5;
        public static final int NumberProgressBar_progress_unreached_color = 2;
        public static final int[] Themes = {R.attr.numberProgressBarStyle};
        public static final int Themes_numberProgressBarStyle = 0;
        public static transient volatile IncrementalChange $change = null;
        public static final long serialVersionUID = 0;

        styleable(Object[] objArr, InstantReloadException instantReloadException) {
            initDispatch(objArr, instantReloadException);
        }

        public styleable() {
            initNoArgs();
        }

        public static Object access$super(styleable instance, String str, Object... objArr) {
            try {
                Object result;
                switch (str.hashCode()) {
                    case -2128160755:
                        result = instance.superToString();
                        break;
                    case -1554832987:
                        instance.superFinalize();
                        result = null;
                        break;
                    case -1021472056:
                        instance.superWait(((Number) objArr[0]).longValue());
                        result = null;
                        break;
                    case 244142972:
                        instance.superWait();
                        result = null;
                        break;
                    case 1814730534:
                        result = new Boolean(instance.superEquals(objArr[0]));
                        break;
                    case 2025021518:
                        result = instance.superClone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$styleable"));
                }
                return result;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private void initNoArgs() {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                Object[] objArr = (Object[]) incrementalChange._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/R$styleable;[Ljava/lang/Object;)Ljava/lang/Object;", null, new Object[0]);
                Object[] objArr2 = (Object[]) objArr[0];
                initDispatch(objArr, null);
                objArr2[0] = this;
                incrementalChange._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/R$styleable;[Ljava/lang/Object;)V", objArr2);
            }
        }

        private void initDispatch(Object[] objArr, InstantReloadException instantReloadException) {
            try {
                String str = (String) objArr[1];
                switch (str.hashCode()) {
                    case -1968665286:
                        break;
                    case -832026208:
                        initNoArgs();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$styleable"));
                }
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }

        private String superToString() {
            return super.toString();
        }

        private void superFinalize() throws Throwable {
            super.finalize();
        }

        private void superWait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void superWait() throws InterruptedException {
            super.wait();
        }

        private boolean superEquals(Object other) {
            return super.equals(other);
        }

        private Object superClone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static final class attr {
        public static final int animationVelocity = 2130771982;
        public static final int insetBottom = 2130771988;
        public static final int insetLeft = 2130771985;
        public static final int insetRight = 2130771986;
        public static final int insetTop = 2130771987;
        public static final int measureFactor = 2130771984;
        public static final int numberProgressBarStyle = 2130771999;
        public static final int offColor = 2130771979;
        public static final int offDrawable = 2130771969;
        public static final int onColor = 2130771978;
        public static final int onDrawable = 2130771968;
        public static final int progress_current = 2130771989;
        public static final int progress_max = 2130771990;
        public static final int progress_reached_bar_height = 2130771993;
        public static final int progress_reached_color = 2130771992;
        public static final int progress_text_color = 2130771996;
        public static final int progress_text_offset = 2130771997;
        public static final int progress_text_size = 2130771995;
        public static final int progress_text_visibility = 2130771998;
        public static final int progress_unreached_bar_height = 2130771994;
        public static final int progress_unreached_color = 2130771991;
        public static final int sbradius = 2130771983;
        public static final int thumbColor = 2130771980;
        public static final int thumbDrawable = 2130771970;
        public static final int thumbPressedColor = 2130771981;
        public static final int thumb_height = 2130771977;
        public static final int thumb_margin = 2130771971;
        public static final int thumb_marginBottom = 2130771973;
        public static final int thumb_marginLeft = 2130771974;
        public static final int thumb_marginRight = 2130771975;
        public static final int thumb_marginTop = 2130771972;
        public static final int thumb_width = 2130771976;
        public static transient volatile IncrementalChange $change = null;
        public static final long serialVersionUID = 0;

        attr(Object[] objArr, InstantReloadException instantReloadException) {
            initDispatch(objArr, instantReloadException);
        }

        public attr() {
            initNoArgs();
        }

        public static Object access$super(attr instance, String str, Object... objArr) {
            try {
                Object result;
                switch (str.hashCode()) {
                    case -2128160755:
                        result = instance.superToString();
                        break;
                    case -1554832987:
                        instance.superFinalize();
                        result = null;
                        break;
                    case -1021472056:
                        instance.superWait(((Number) objArr[0]).longValue());
                        result = null;
                        break;
                    case 244142972:
                        instance.superWait();
                        result = null;
                        break;
                    case 1814730534:
                        result = new Boolean(instance.superEquals(objArr[0]));
                        break;
                    case 2025021518:
                        result = instance.superClone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$attr"));
                }
                return result;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private void initNoArgs() {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                Object[] objArr = (Object[]) incrementalChange._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/R$attr;[Ljava/lang/Object;)Ljava/lang/Object;", null, new Object[0]);
                Object[] objArr2 = (Object[]) objArr[0];
                initDispatch(objArr, null);
                objArr2[0] = this;
                incrementalChange._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/R$attr;[Ljava/lang/Object;)V", objArr2);
            }
        }

        private void initDispatch(Object[] objArr, InstantReloadException instantReloadException) {
            try {
                String str = (String) objArr[1];
                switch (str.hashCode()) {
                    case -1968665286:
                        break;
                    case -1349771990:
                        initNoArgs();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R$attr"));
                }
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }

        private String superToString() {
            return super.toString();
        }

        private void superFinalize() throws Throwable {
            super.finalize();
        }

        private void superWait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void superWait() throws InterruptedException {
            super.wait();
        }

        private boolean superEquals(Object other) {
            return super.equals(other);
        }

        private Object superClone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    R(Object[] objArr, InstantReloadException instantReloadException) {
        initDispatch(objArr, instantReloadException);
    }

    public R() {
        initNoArgs();
    }

    // Instant Run hook: invokes an Object super method selected by the hash of its signature.
    public static Object access$super(R instance, String str, Object... objArr) {
        try {
            Object result;
            switch (str.hashCode()) {
                case -2128160755:
                    result = instance.superToString();
                    break;
                case -1554832987:
                    instance.superFinalize();
                    result = null;
                    break;
                case -1021472056:
                    instance.superWait(((Number) objArr[0]).longValue());
                    result = null;
                    break;
                case 244142972:
                    instance.superWait();
                    result = null;
                    break;
                case 1814730534:
                    result = new Boolean(instance.superEquals(objArr[0]));
                    break;
                case 2025021518:
                    result = instance.superClone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R"));
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private void initNoArgs() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            Object[] objArr = (Object[]) incrementalChange._access$dispatch("init$args.([Lcn/pritera/sibufastshopping/R;[Ljava/lang/Object;)Ljava/lang/Object;", null, new Object[0]);
            Object[] objArr2 = (Object[]) objArr[0];
            initDispatch(objArr, null);
            objArr2[0] = this;
            incrementalChange._access$dispatch("init$body.(Lcn/pritera/sibufastshopping/R;[Ljava/lang/Object;)V", objArr2);
        }
    }

    // Selects the constructor body to run from the hash of the name passed by the patch.
    private void initDispatch(Object[] objArr, InstantReloadException instantReloadException) {
        try {
            String str = (String) objArr[1];
            switch (str.hashCode()) {
                case -1968665286:
                    break;
                case 431870137:
                    initNoArgs();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "cn/pritera/sibufastshopping/R"));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    private String superToString() {
        return super.toString();
    }

    private void superFinalize() throws Throwable {
        super.finalize();
    }

    private void superWait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void superWait() throws InterruptedException {
        super.wait();
    }

    private boolean superEquals(Object other) {
        return super.equals(other);
    }

    private Object superClone() throws CloneNotSupportedException {
        return super.clone();
    }
}
