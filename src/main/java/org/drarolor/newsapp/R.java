package org.drarolor.newsapp;

public final class R {
    public static final class array {
        public static final int home_bg_colors=0x7f060000;
        public static final int search_range=0x7f060001;
        public static final int setting_list=0x7f060002;
    }
    public static final class attr {
        public static final int ptrAdapterViewBackground=0x7f010011;
        public static final int ptrAnimationStyle=0x7f01000d;
        public static final int ptrDrawable=0x7f010007;
        public static final int ptrDrawableBottom=0x7f010013;
        public static final int ptrDrawableEnd=0x7f010009;
        public static final int ptrDrawableStart=0x7f010008;
        public static final int ptrDrawableTop=0x7f010012;
        public static final int ptrHeaderBackground=0x7f010002;
        public static final int ptrHeaderSubTextColor=0x7f010004;
        public static final int ptrHeaderTextAppearance=0x7f01000b;
        public static final int ptrHeaderTextColor=0x7f010003;
        public static final int ptrListViewExtrasEnabled=0x7f01000f;
        public static final int ptrMode=0x7f010005;
        public static final int ptrOverScroll=0x7f01000a;
        public static final int ptrRefreshableViewBackground=0x7f010001;
        public static final int ptrRotateDrawableWhilePulling=0x7f010010;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000e;
        public static final int ptrShowIndicator=0x7f010006;
        public static final int ptrSubHeaderTextAppearance=0x7f01000c;
        public static final int title=0x7f010000;
    }
    public static final class anim {
        public static final int alpha_out=0x7f040000;
        public static final int btn_click_alpha_anim=0x7f040001;
        public static final int btn_click_scale_anim=0x7f040002;
        public static final int shake_umeng_socialize_cycle_5=0x7f040003;
        public static final int shake_umeng_socialize_dlg_alpha=0x7f040004;
        public static final int shake_umeng_socialize_dlg_scale=0x7f040005;
        public static final int shake_umeng_socialize_edit_anim=0x7f040006;
        public static final int shake_umeng_socialize_imageview_rotate=0x7f040007;
        public static final int shake_umeng_socialize_scrshot_dlg=0x7f040008;
        public static final int translate_dialog_move_down=0x7f040009;
        public static final int translate_dialog_move_up=0x7f04000a;
        public static final int umeng_fb_slide_in_from_left=0x7f04000b;
        public static final int umeng_fb_slide_in_from_right=0x7f04000c;
        public static final int umeng_fb_slide_out_from_left=0x7f04000d;
        public static final int umeng_fb_slide_out_from_right=0x7f04000e;
        public static final int umeng_socialize_fade_in=0x7f04000f;
        public static final int umeng_socialize_fade_out=0x7f040010;
        public static final int umeng_socialize_shareboard_animation_in=0x7f040011;
        public static final int umeng_socialize_shareboard_animation_out=0x7f040012;
        public static final int umeng_socialize_slide_in_from_bottom=0x7f040013;
        public static final int umeng_socialize_slide_out_from_bottom=0x7f040014;
    }
    public static final class color {
        /**
         * 主题色
         */
        public static final int accent_1=0x7f070000;
        public static final int actionbar_background_end=0x7f070001;
        public static final int actionbar_background_item_pressed_end=0x7f070002;
        public static final int actionbar_background_item_pressed_start=0x7f070003;
        public static final int actionbar_background_start=0x7f070004;
        public static final int actionbar_separator=0x7f070005;
        public static final int actionbar_title=0x7f070006;
        public static final int all_track_color=0x7f070007;
        /**
         * 背景色
         */
        public static final int background_1=0x7f070008;
        public static final int black=0x7f070009;
        /**
         * 正文分组1
         */
        public static final int block_column_1=0x7f07000a;
        /**
         * 正文分组2
         */
        public static final int block_column_2=0x7f07000b;
        /**
         * 正文分组3
         */
        public static final int block_column_3=0x7f07000c;
        /**
         * 字体色1（深灰色）
         */
        public static final int body_text_1=0x7f07000d;
        /**
         * 字体色1（深灰色-翻转）
         */
        public static final int body_text_1_inverse=0x7f07000e;
        /**
         * 字体色2（灰色）
         */
        public static final int body_text_2=0x7f07000f;
        /**
         * 字体色2（灰色-翻转）
         */
        public static final int body_text_2_inverse=0x7f070010;
        /**
         * 字体色（禁用）
         */
        public static final int body_text_disabled=0x7f070011;
        /**
         * 搜索选择框1
         */
        public static final int content_search_filter_background_normal=0x7f070012;
        /**
         * 搜索选择框2
         */
        public static final int content_search_filter_background_pressed=0x7f070013;
        public static final int control_back=0x7f070014;
        public static final int gray=0x7f070015;
        public static final int grid_background=0x7f070016;
        public static final int hyperlink=0x7f070017;
        public static final int share_item_textcolor=0x7f070018;
        public static final int title_text_color=0x7f070019;
        public static final int transparent=0x7f07001a;
        public static final int transparent_half=0x7f07001b;
        public static final int umeng_fb_color_btn_normal=0x7f07001c;
        public static final int umeng_fb_color_btn_pressed=0x7f07001d;
        public static final int umeng_socialize_color_group=0x7f07001e;
        public static final int umeng_socialize_comments_bg=0x7f07001f;
        public static final int umeng_socialize_divider=0x7f070020;
        public static final int umeng_socialize_edit_bg=0x7f070021;
        public static final int umeng_socialize_grid_divider_line=0x7f070022;
        public static final int umeng_socialize_list_item_bgcolor=0x7f070023;
        public static final int umeng_socialize_list_item_textcolor=0x7f070024;
        public static final int umeng_socialize_text_friends_list=0x7f070025;
        public static final int umeng_socialize_text_share_content=0x7f070026;
        public static final int umeng_socialize_text_time=0x7f070027;
        public static final int umeng_socialize_text_title=0x7f070028;
        public static final int umeng_socialize_text_ucenter=0x7f070029;
        public static final int umeng_socialize_ucenter_bg=0x7f07002a;
        public static final int video_background=0x7f07002b;
        public static final int whats_on_separator=0x7f07002c;
        public static final int white=0x7f07002d;
    }
    public static final class dimen {
        public static final int actionbar_height=0x7f090000;
        public static final int actionbar_item_height=0x7f090001;
        public static final int actionbar_item_width=0x7f090002;
        public static final int activity_horizontal_margin=0x7f090003;
        public static final int activity_vertical_margin=0x7f090004;
        public static final int alphabet_size=0x7f090005;
        /**
         * 大间隔
         */
        public static final int body_padding_large=0x7f090006;
        /**
         * 中等间隔
         */
        public static final int body_padding_medium=0x7f090007;
        public static final int channel_select_title_height=0x7f090008;
        public static final int channel_setting_gridview_height=0x7f090009;
        public static final int channel_setting_gridview_width=0x7f09000a;
        public static final int gridview_imageview_height=0x7f09000b;
        public static final int gridview_imageview_width=0x7f09000c;
        public static final int gridview_name_height=0x7f09000d;
        /**
         * 大号字体大小
         */
        public static final int list_larger_font_size=0x7f09000e;
        /**
         * 中等字体大小
         */
        public static final int list_middle_font_size=0x7f09000f;
        public static final int listview_video_height=0x7f090010;
        public static final int music_bar_iamge_height=0x7f090011;
        public static final int music_bar_iamge_width=0x7f090012;
        public static final int seting_item_minheight=0x7f090013;
        public static final int setting_item_textsize=0x7f090014;
        public static final int setting_items_pading=0x7f090015;
        public static final int share_imageview_height_size=0x7f090016;
        public static final int share_item_text_margin_top_size=0x7f090017;
        public static final int share_item_textsize=0x7f090018;
        public static final int speaker_image_padding=0x7f090019;
        public static final int speaker_image_size=0x7f09001a;
        public static final int text_size_large=0x7f09001b;
        public static final int text_size_medium=0x7f09001c;
        public static final int text_size_small=0x7f09001d;
        public static final int text_size_xlarge=0x7f09001e;
        public static final int title_height=0x7f09001f;
        public static final int title_height_margin_size=0x7f090020;
        public static final int title_margin_left=0x7f090021;
        public static final int title_margin_right=0x7f090022;
        public static final int title_textsize=0x7f090023;
        public static final int umeng_socialize_pad_window_height=0x7f090024;
        public static final int umeng_socialize_pad_window_width=0x7f090025;
        public static final int vendor_image_size=0x7f090026;
    }
    public static final class drawable {
        /**
         * 关于我们渐变背景
         */
        public static final int about_app_rythmbg=0x7f020000;
        public static final int actionbar_back_indicator=0x7f020001;
        public static final int actionbar_background=0x7f020002;
        public static final int actionbar_btn=0x7f020003;
        public static final int actionbar_btn_normal=0x7f020004;
        public static final int actionbar_btn_pressed=0x7f020005;
        public static final int actionbar_compat_button=0x7f020006;
        public static final int article_back_icon_iamgeview=0x7f020007;
        public static final int article_dash_line=0x7f020008;
        public static final int article_no_net_content=0x7f020009;
        public static final int article_related_textview_bg=0x7f02000a;
        public static final int article_share_icon_imageview=0x7f02000b;
        public static final int audio_download_icon=0x7f02000c;
        public static final int audio_music_pause_btn=0x7f02000d;
        public static final int audio_music_play_btn=0x7f02000e;
        /**
         * 音频进度条背景
         */
        public static final int audio_progress_bg=0x7f02000f;
        /**
         * 录音seekbar第二层进度条
         */
        public static final int audio_second_progress_bg=0x7f020010;
        /**
         * 录音seekbar样式
         */
        public static final int audio_seekbar_drawable_bg=0x7f020011;
        /**
         * 录音播放seekbar指示
         */
        public static final int audio_seekbar_pointer=0x7f020012;
        public static final int bkg_switch=0x7f020013;
        public static final int bkg_switch_off=0x7f020014;
        public static final int btn_bg_pressed=0x7f020015;
        public static final int btn_bg_selected=0x7f020016;
        /**
         * 正常状态灰色背景按钮背景
         */
        public static final int button_search_normal=0x7f020017;
        /**
         * 按下去状态灰色背景按钮背景
         */
        public static final int button_search_pressed=0x7f020018;
        /**
         * 正常状态白色背景按钮背景
         */
        public static final int button_white_background_normal=0x7f020019;
        public static final int button_white_background_pressed=0x7f02001a;
        public static final int category_belief_bg=0x7f02001b;
        /**
         * 创业分类背景
         */
        public static final int category_carrier_bg=0x7f02001c;
        /**
         * 分类选中艺术
         */
        public static final int category_choosed_art=0x7f02001d;
        /**
         * 分类选中文化
         */
        public static final int category_choosed_belief=0x7f02001e;
        /**
         * 分类选中创业
         */
        public static final int category_choosed_carrier=0x7f02001f;
        /**
         * 分类选中奉献
         */
        public static final int category_choosed_devotion=0x7f020020;
        /**
         * 分类选中家庭
         */
        public static final int category_choosed_family=0x7f020021;
        /**
         * 分类选中兴趣
         */
        public static final int category_choosed_hobby=0x7f020022;
        /**
         * 分类选中热门
         */
        public static final int category_choosed_hot=0x7f020023;
        /**
         * 分类选中爱情
         */
        public static final int category_choosed_love=0x7f020024;
        /**
         * 文化分类背景
         */
        public static final int category_culture_bg=0x7f020025;
        /**
         * 奉献分类背景
         */
        public static final int category_devotion_bg=0x7f020026;
        /**
         * 家庭分类背景
         */
        public static final int category_family_bg=0x7f020027;
        /**
         * 兴趣分类背景
         */
        public static final int category_hobby_bg=0x7f020028;
        /**
         * 热门分类背景
         */
        public static final int category_hot_bg=0x7f020029;
        /**
         * 爱情分类背景
         */
        public static final int category_love_bg=0x7f02002a;
        public static final int circle_green_16=0x7f02002b;
        public static final int com_appsphere_button_switch=0x7f02002c;
        /**
         * 设置频道订阅图标
         */
        public static final int customized_category_added=0x7f02002d;
        /**
         * 设置栏目中小圆点聚焦状态
         */
        public static final int dark_dot=0x7f02002e;
        public static final int dash_line=0x7f02002f;
        /**
         * 设备图片
         */
        public static final int device=0x7f020030;
        /**
         * 弹出确定对话框按钮选择器
         */
        public static final int dialog_btn=0x7f020031;
        /**
         * 设置栏目中小圆点未聚焦状态
         */
        public static final int dot=0x7f020032;
        /**
         * 首次打开无网络显示背景图片
         */
        public static final int first_load_no_net_bg=0x7f020033;
        /**
         * 大号字体按钮
         */
        public static final int font_size_large_button=0x7f020034;
        /**
         * 大号字体按钮
         */
        public static final int font_size_large_pressed_button=0x7f020035;
        /**
         * 较大字体按钮
         */
        public static final int font_size_larger_button=0x7f020036;
        /**
         * 较大字体按钮
         */
        public static final int font_size_larger_pressed_button=0x7f020037;
        /**
         * 较小号字体按钮
         */
        public static final int font_size_lower_button=0x7f020038;
        /**
         * 较小号字体按钮
         */
        public static final int font_size_lower_pressed_button=0x7f020039;
        /**
         * 中等字体按钮
         */
        public static final int font_size_normal_button=0x7f02003a;
        /**
         * 中等字体按钮
         */
        public static final int font_size_normal_pressed_button=0x7f02003b;
        /**
         * 音频播放暂停按钮图片
         */
        public static final int gtk_media_pause=0x7f02003c;
        /**
         * 音频开始播放图片
         */
        public static final int gtk_media_play=0x7f02003d;
        /**
         * 新手指引图片-0
         */
        public static final int guide_0=0x7f02003e;
        /**
         * 新手指引图片-1
         */
        public static final int guide_1=0x7f02003f;
        /**
         * 新手指引图片-2
         */
        public static final int guide_2=0x7f020040;
        /**
         * 新手指引图片-3
         */
        public static final int guide_3=0x7f020041;
        /**
         * 开始使用新手指引
         */
        public static final int guide_start_use=0x7f020042;
        public static final int has_joined_image=0x7f020043;
        /**
         * 向下拉刷新，释放刷新图标
         */
        public static final int home_loading_heart=0x7f020044;
        /**
         * 图片蒙板
         */
        public static final int home_mask_all=0x7f020045;
        /**
         * 快速返回向上箭头图片资源
         */
        public static final int home_quick_back=0x7f020046;
        public static final int home_type_textview_bg=0x7f020047;
        /**
         * 首页下方区域背景
         */
        public static final int home_viewpager_article_bg=0x7f020048;
        /**
         * home_activity底部内容背景
         */
        public static final int hot_bottom_background_layout=0x7f020049;
        public static final int ic_common_loader=0x7f02004a;
        public static final int icon=0x7f02004b;
        public static final int image_icon_back=0x7f02004c;
        /**
         * 下载图标
         */
        public static final int image_icon_download=0x7f02004d;
        public static final int image_icon_share=0x7f02004e;
        /**
         * 新手指引“开始使用”按钮
         */
        public static final int introduce_button=0x7f02004f;
        public static final int item_icon_article=0x7f020050;
        public static final int item_icon_audio=0x7f020051;
        public static final int item_icon_video=0x7f020052;
        /**
         * 预约新闻界面“参与”按钮背景
         */
        public static final int join_button_bg=0x7f020053;
        public static final int layout_bg=0x7f020054;
        public static final int left=0x7f020055;
        /**
         * 灰色分隔线图片定义
         */
        public static final int listview_gray_divide_line=0x7f020056;
        public static final int logo_ps=0x7f020057;
        /**
         * Main_Fragment底部背景
         */
        public static final int main_fragment_tab_bg=0x7f020058;
        public static final int main_icon_menulist=0x7f020059;
        public static final int main_icon_search=0x7f02005a;
        public static final int main_icon_setting=0x7f02005b;
        /**
         * 没有内容的时候显示的icon
         */
        public static final int meiyu=0x7f02005c;
        /**
         * 光栅中磁贴添加图片
         */
        public static final int menu_choose_item_imageview=0x7f02005d;
        /**
         * 光栅中磁贴删除图标-减号
         */
        public static final int menu_delete_item_imageview=0x7f02005e;
        public static final int menulist_back_button_bg=0x7f02005f;
        public static final int menulist_edit_button_bg=0x7f020060;
        public static final int notice_icon_bg=0x7f020061;
        /**
         * notic消息通知的图标
         */
        public static final int notice_notification_bg=0x7f020062;
        public static final int playback_seekbar=0x7f020063;
        public static final int playback_seekbar2=0x7f020064;
        /**
         * 视频进度条拖拽按钮图片资源
         */
        public static final int playback_seekbar_thumb=0x7f020065;
        /**
         * 空圆圈
         */
        public static final int playback_seekbar_thumb_default=0x7f020066;
        /**
         * 选中圆圈
         */
        public static final int playback_seekbar_thumb_pressed=0x7f020067;
        /**
         * 文章内部相关度的小圆点
         */
        public static final int related_dot=0x7f020068;
        /**
         * 右边箭头图片
         */
        public static final int right_arrow=0x7f020069;
        public static final int rotate_progress=0x7f02006a;
        public static final int search_history_left_icon=0x7f02006b;
        /**
         * 搜索时间区间框的左上角小三角形
         */
        public static final int search_range_red_triangle=0x7f02006c;
        public static final int search_title_bar_bg=0x7f02006d;
        /**
         * 搜索时间区间框内一条横线
         */
        public static final int search_title_line=0x7f02006e;
        public static final int seekbar_style=0x7f02006f;
        /**
         * 白底色的按钮
         */
        public static final int selector_button_white=0x7f020070;
        /**
         * 退出按钮选择器
         */
        public static final int selector_cancel_button=0x7f020071;
        /**
         * 搜索后筛选条背景
         */
        public static final int selector_color_search_filter_background=0x7f020072;
        /**
         * 选择条目后的颜色
         */
        public static final int selector_item_click_bg=0x7f020073;
        /**
         * 适配器条目背景
         */
        public static final int selector_shape_adapter_item_background=0x7f020074;
        /**
         * 退出按钮
         */
        public static final int selector_shape_exit_button_bg_gray=0x7f020075;
        /**
         * 退出按钮
         */
        public static final int selector_shape_exit_button_bg_red=0x7f020076;
        public static final int selector_title_imageview_bg=0x7f020077;
        public static final int setting_about_bg=0x7f020078;
        public static final int setting_about_ps_image=0x7f020079;
        public static final int setting_clear_cache=0x7f02007a;
        /**
         * 设置界面列表项右方，指向右方的箭头图标
         */
        public static final int setting_icon_next=0x7f02007b;
        /**
         * 设置界面列表的背景颜色
         */
        public static final int setting_item_click_effect=0x7f02007c;
        /**
         * 分割线
         */
        public static final int setting_listview_line=0x7f02007d;
        public static final int setting_title_bg=0x7f02007e;
        public static final int shake_umeng_socialize_close=0x7f02007f;
        public static final int shake_umeng_socialize_close_button_style=0x7f020080;
        public static final int shake_umeng_socialize_close_pressed=0x7f020081;
        public static final int shake_umeng_socialize_edittext_corner=0x7f020082;
        public static final int shake_umeng_socialize_imgview_border=0x7f020083;
        public static final int shake_umeng_socialize_preview_edit_corners_style=0x7f020084;
        public static final int shake_umeng_socialize_shake_layout_corner=0x7f020085;
        public static final int shake_umeng_socialize_share_btn_style=0x7f020086;
        public static final int shape_black_conner=0x7f020087;
        public static final int shape_blue_light_color=0x7f020088;
        public static final int shape_gray_btn_bg_normal=0x7f020089;
        public static final int shape_gray_btn_bg_pressed=0x7f02008a;
        /**
         * 浅咖啡色背景
         */
        public static final int shape_light_coffer_color_conner=0x7f02008b;
        public static final int shape_red_btn_bg_normal=0x7f02008c;
        public static final int shape_red_btn_bg_pressed=0x7f02008d;
        public static final int shape_white_color_conner=0x7f02008e;
        /**
         * 复制图标
         */
        public static final int share_copy=0x7f02008f;
        /**
         * 豆瓣分享图标
         */
        public static final int share_douban=0x7f020090;
        public static final int share_facebook_icon=0x7f020091;
        /**
         * 邮件分享
         */
        public static final int share_mail=0x7f020092;
        public static final int share_more=0x7f020093;
        /**
         * 新浪微博分享图标
         */
        public static final int share_sina_weibo=0x7f020094;
        /**
         * 文字消息分享
         */
        public static final int share_sms=0x7f020095;
        /**
         * QQ联系人分享
         */
        public static final int share_tencent_qq=0x7f020096;
        /**
         * 分享至qq空间
         */
        public static final int share_tencent_qzone=0x7f020097;
        /**
         * 腾讯微博分享图标
         */
        public static final int share_tencent_weibo=0x7f020098;
        /**
         * 微信联系人分享
         */
        public static final int share_wechat_contact=0x7f020099;
        /**
         * 微信朋友圈分享
         */
        public static final int share_wechat_moments=0x7f02009a;
        public static final int social_introduce=0x7f02009b;
        public static final int socialize_banner_module=0x7f02009c;
        public static final int sub_category_title_bg=0x7f02009d;
        public static final int test=0x7f02009e;
        public static final int testimg=0x7f02009f;
        public static final int thumb=0x7f0200a0;
        public static final int thumb_bar=0x7f0200a1;
        public static final int thumb_dn=0x7f0200a2;
        public static final int thumb_up=0x7f0200a3;
        public static final int title_back_btn=0x7f0200a4;
        public static final int title_imageview_bg=0x7f0200a5;
        public static final int title_imageview_transparent_bg=0x7f0200a6;
        public static final int umeng_common_gradient_green=0x7f0200a7;
        public static final int umeng_common_gradient_orange=0x7f0200a8;
        public static final int umeng_common_gradient_red=0x7f0200a9;
        public static final int umeng_fb_arrow_right=0x7f0200aa;
        public static final int umeng_fb_back_normal=0x7f0200ab;
        public static final int umeng_fb_back_selected=0x7f0200ac;
        public static final int umeng_fb_back_selector=0x7f0200ad;
        public static final int umeng_fb_bar_bg=0x7f0200ae;
        public static final int umeng_fb_btn_bg_selector=0x7f0200af;
        public static final int umeng_fb_conversation_bg=0x7f0200b0;
        public static final int umeng_fb_gradient_green=0x7f0200b1;
        public static final int umeng_fb_gradient_orange=0x7f0200b2;
        public static final int umeng_fb_gray_frame=0x7f0200b3;
        public static final int umeng_fb_list_item=0x7f0200b4;
        public static final int umeng_fb_list_item_pressed=0x7f0200b5;
        public static final int umeng_fb_list_item_selector=0x7f0200b6;
        public static final int umeng_fb_logo=0x7f0200b7;
        public static final int umeng_fb_point_new=0x7f0200b8;
        public static final int umeng_fb_point_normal=0x7f0200b9;
        public static final int umeng_fb_reply_left_bg=0x7f0200ba;
        public static final int umeng_fb_reply_right_bg=0x7f0200bb;
        public static final int umeng_fb_see_list_normal=0x7f0200bc;
        public static final int umeng_fb_see_list_pressed=0x7f0200bd;
        public static final int umeng_fb_see_list_selector=0x7f0200be;
        public static final int umeng_fb_statusbar_icon=0x7f0200bf;
        public static final int umeng_fb_submit_selector=0x7f0200c0;
        public static final int umeng_fb_tick_normal=0x7f0200c1;
        public static final int umeng_fb_tick_selected=0x7f0200c2;
        public static final int umeng_fb_tick_selector=0x7f0200c3;
        public static final int umeng_fb_top_banner=0x7f0200c4;
        public static final int umeng_fb_user_bubble=0x7f0200c5;
        public static final int umeng_fb_write_normal=0x7f0200c6;
        public static final int umeng_fb_write_pressed=0x7f0200c7;
        public static final int umeng_fb_write_selector=0x7f0200c8;
        public static final int umeng_socialize_action_back=0x7f0200c9;
        public static final int umeng_socialize_action_back_normal=0x7f0200ca;
        public static final int umeng_socialize_action_back_selected=0x7f0200cb;
        public static final int umeng_socialize_action_like=0x7f0200cc;
        public static final int umeng_socialize_action_personal_icon=0x7f0200cd;
        public static final int umeng_socialize_action_personal_normal=0x7f0200ce;
        public static final int umeng_socialize_action_personal_selected=0x7f0200cf;
        public static final int umeng_socialize_action_share_icon=0x7f0200d0;
        public static final int umeng_socialize_action_share_normal=0x7f0200d1;
        public static final int umeng_socialize_action_share_selected=0x7f0200d2;
        public static final int umeng_socialize_action_unlike=0x7f0200d3;
        public static final int umeng_socialize_actionbar_bg=0x7f0200d4;
        public static final int umeng_socialize_at_button=0x7f0200d5;
        public static final int umeng_socialize_at_normal=0x7f0200d6;
        public static final int umeng_socialize_at_selected=0x7f0200d7;
        public static final int umeng_socialize_bind_bg=0x7f0200d8;
        public static final int umeng_socialize_button_blue=0x7f0200d9;
        public static final int umeng_socialize_button_grey=0x7f0200da;
        public static final int umeng_socialize_button_grey_blue=0x7f0200db;
        public static final int umeng_socialize_button_login=0x7f0200dc;
        public static final int umeng_socialize_button_login_normal=0x7f0200dd;
        public static final int umeng_socialize_button_login_pressed=0x7f0200de;
        public static final int umeng_socialize_button_red=0x7f0200df;
        public static final int umeng_socialize_button_red_blue=0x7f0200e0;
        public static final int umeng_socialize_button_white=0x7f0200e1;
        public static final int umeng_socialize_button_white_blue=0x7f0200e2;
        public static final int umeng_socialize_checked=0x7f0200e3;
        public static final int umeng_socialize_comment_bg=0x7f0200e4;
        public static final int umeng_socialize_comment_icon=0x7f0200e5;
        public static final int umeng_socialize_comment_item_bg_shape=0x7f0200e6;
        public static final int umeng_socialize_comment_normal=0x7f0200e7;
        public static final int umeng_socialize_comment_selected=0x7f0200e8;
        public static final int umeng_socialize_commnet_header_bg=0x7f0200e9;
        public static final int umeng_socialize_default_avatar=0x7f0200ea;
        public static final int umeng_socialize_divider_line=0x7f0200eb;
        public static final int umeng_socialize_douban_off=0x7f0200ec;
        public static final int umeng_socialize_douban_on=0x7f0200ed;
        public static final int umeng_socialize_facebook=0x7f0200ee;
        public static final int umeng_socialize_facebook_close=0x7f0200ef;
        public static final int umeng_socialize_facebook_off=0x7f0200f0;
        public static final int umeng_socialize_fetch_image=0x7f0200f1;
        public static final int umeng_socialize_fetch_location_disabled=0x7f0200f2;
        public static final int umeng_socialize_follow_check=0x7f0200f3;
        public static final int umeng_socialize_follow_off=0x7f0200f4;
        public static final int umeng_socialize_follow_on=0x7f0200f5;
        public static final int umeng_socialize_gmail_off=0x7f0200f6;
        public static final int umeng_socialize_gmail_on=0x7f0200f7;
        public static final int umeng_socialize_google=0x7f0200f8;
        public static final int umeng_socialize_instagram_off=0x7f0200f9;
        public static final int umeng_socialize_instagram_on=0x7f0200fa;
        public static final int umeng_socialize_laiwang=0x7f0200fb;
        public static final int umeng_socialize_laiwang_dynamic=0x7f0200fc;
        public static final int umeng_socialize_laiwang_dynamic_gray=0x7f0200fd;
        public static final int umeng_socialize_laiwang_gray=0x7f0200fe;
        public static final int umeng_socialize_light_bar_bg=0x7f0200ff;
        public static final int umeng_socialize_light_bar_bg_pad=0x7f020100;
        public static final int umeng_socialize_location_grey=0x7f020101;
        public static final int umeng_socialize_location_ic=0x7f020102;
        public static final int umeng_socialize_location_mark=0x7f020103;
        public static final int umeng_socialize_location_off=0x7f020104;
        public static final int umeng_socialize_location_on=0x7f020105;
        public static final int umeng_socialize_nav_bar_bg=0x7f020106;
        public static final int umeng_socialize_nav_bar_bg_pad=0x7f020107;
        public static final int umeng_socialize_oauth_check=0x7f020108;
        public static final int umeng_socialize_oauth_check_off=0x7f020109;
        public static final int umeng_socialize_oauth_check_on=0x7f02010a;
        public static final int umeng_socialize_pulltorefresh_arrow=0x7f02010b;
        public static final int umeng_socialize_pv=0x7f02010c;
        public static final int umeng_socialize_qq_off=0x7f02010d;
        public static final int umeng_socialize_qq_on=0x7f02010e;
        public static final int umeng_socialize_qzone_off=0x7f02010f;
        public static final int umeng_socialize_qzone_on=0x7f020110;
        public static final int umeng_socialize_refersh=0x7f020111;
        public static final int umeng_socialize_renren_off=0x7f020112;
        public static final int umeng_socialize_renren_on=0x7f020113;
        public static final int umeng_socialize_search_icon=0x7f020114;
        public static final int umeng_socialize_shape_solid_black=0x7f020115;
        public static final int umeng_socialize_shape_solid_grey=0x7f020116;
        public static final int umeng_socialize_share_music=0x7f020117;
        public static final int umeng_socialize_share_pic=0x7f020118;
        public static final int umeng_socialize_share_to_button=0x7f020119;
        public static final int umeng_socialize_share_transparent_corner=0x7f02011a;
        public static final int umeng_socialize_share_video=0x7f02011b;
        public static final int umeng_socialize_shareboard_item_background=0x7f02011c;
        public static final int umeng_socialize_sidebar_normal=0x7f02011d;
        public static final int umeng_socialize_sidebar_selected=0x7f02011e;
        public static final int umeng_socialize_sidebar_selector=0x7f02011f;
        public static final int umeng_socialize_sina_off=0x7f020120;
        public static final int umeng_socialize_sina_on=0x7f020121;
        public static final int umeng_socialize_sms_off=0x7f020122;
        public static final int umeng_socialize_sms_on=0x7f020123;
        public static final int umeng_socialize_switchimage_choose=0x7f020124;
        public static final int umeng_socialize_switchimage_unchoose=0x7f020125;
        public static final int umeng_socialize_title_back_bt=0x7f020126;
        public static final int umeng_socialize_title_back_bt_normal=0x7f020127;
        public static final int umeng_socialize_title_back_bt_selected=0x7f020128;
        public static final int umeng_socialize_title_right_bt=0x7f020129;
        public static final int umeng_socialize_title_right_bt_normal=0x7f02012a;
        public static final int umeng_socialize_title_right_bt_selected=0x7f02012b;
        public static final int umeng_socialize_title_tab_button_left=0x7f02012c;
        public static final int umeng_socialize_title_tab_button_right=0x7f02012d;
        public static final int umeng_socialize_title_tab_left_normal=0x7f02012e;
        public static final int umeng_socialize_title_tab_left_pressed=0x7f02012f;
        public static final int umeng_socialize_title_tab_right_normal=0x7f020130;
        public static final int umeng_socialize_title_tab_right_pressed=0x7f020131;
        public static final int umeng_socialize_twitter=0x7f020132;
        public static final int umeng_socialize_tx_off=0x7f020133;
        public static final int umeng_socialize_tx_on=0x7f020134;
        public static final int umeng_socialize_wechat=0x7f020135;
        public static final int umeng_socialize_wechat_gray=0x7f020136;
        public static final int umeng_socialize_window_shadow_pad=0x7f020137;
        public static final int umeng_socialize_wxcircle=0x7f020138;
        public static final int umeng_socialize_wxcircle_gray=0x7f020139;
        public static final int umeng_socialize_x_button=0x7f02013a;
        public static final int umeng_socialize_yixin=0x7f02013b;
        public static final int umeng_socialize_yixin_circle=0x7f02013c;
        public static final int umeng_socialize_yixin_circle_gray=0x7f02013d;
        public static final int umeng_socialize_yixin_gray=0x7f02013e;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f02013f;
        public static final int umeng_update_btn_check_off_holo_light=0x7f020140;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020141;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020142;
        public static final int umeng_update_btn_check_on_holo_light=0x7f020143;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f020144;
        public static final int umeng_update_button_cancel_bg_focused=0x7f020145;
        public static final int umeng_update_button_cancel_bg_normal=0x7f020146;
        public static final int umeng_update_button_cancel_bg_selector=0x7f020147;
        public static final int umeng_update_button_cancel_bg_tap=0x7f020148;
        public static final int umeng_update_button_check_selector=0x7f020149;
        public static final int umeng_update_button_close_bg_selector=0x7f02014a;
        public static final int umeng_update_button_ok_bg_focused=0x7f02014b;
        public static final int umeng_update_button_ok_bg_normal=0x7f02014c;
        public static final int umeng_update_button_ok_bg_selector=0x7f02014d;
        public static final int umeng_update_button_ok_bg_tap=0x7f02014e;
        public static final int umeng_update_close_bg_normal=0x7f02014f;
        public static final int umeng_update_close_bg_tap=0x7f020150;
        public static final int umeng_update_dialog_bg=0x7f020151;
        public static final int umeng_update_title_bg=0x7f020152;
        public static final int umeng_update_wifi_disable=0x7f020153;
        /**
         * 视频浮窗透明背景
         */
        public static final int video_control_view_bg=0x7f020154;
        /**
         * 视频播放时候画面中间的播放按钮
         */
        public static final int video_play_btn=0x7f020155;
        public static final int viewpager_audio_video_icon=0x7f020156;
        public static final int wheel_bg=0x7f020157;
        public static final int wheel_val=0x7f020158;
        public static final int white_dot=0x7f020159;
    }
    public static final class id {
        public static final int about_ps=0x7f08000a;
        public static final int animation_layout_content=0x7f08005b;
        public static final int article_audio_relativelayout=0x7f080026;
        /**
         * 文章上方作者、来源TextView
         */
        public static final int article_author_source_tv=0x7f080013;
        /**
         * 文章中间显示内容的布局
         */
        public static final int article_content_layout=0x7f080010;
        /**
         * 显示文章内容布局
         */
        public static final int article_has_net_content=0x7f08000e;
        /**
         * 文章上方蓝色文字显示布局
         */
        public static final int article_head_layout=0x7f080011;
        /**
         * 文章界面的“返回”ImageView
         */
        public static final int article_icon__no_netback=0x7f08000c;
        /**
         * 文章界面的“返回”ImageView
         */
        public static final int article_icon_back=0x7f080019;
        /**
         * 文章中的分享Button
         */
        public static final int article_icon_share=0x7f08001a;
        /**
         * 没有网络时候显示的布局
         */
        public static final int article_no_net_content_layout=0x7f08000b;
        /**
         * 相关文章下自定义布局
         */
        public static final int article_related_inner_layout=0x7f080017;
        public static final int article_related_layout=0x7f080015;
        /**
         * 文章显示滚动的内容
         */
        public static final int article_scrollview=0x7f08000d;
        public static final int article_show_image_back_icon=0x7f08001c;
        /**
         * 文章显示图片网页部分的下载按钮
         */
        public static final int article_show_image_download_icon=0x7f08001e;
        /**
         * 文章显示图片网页部分的分享按钮
         */
        public static final int article_show_image_share_icon=0x7f08001d;
        public static final int article_title_imagebutton_layout=0x7f080018;
        /**
         * 文章没有网络时候头部Title布局
         */
        public static final int article_title_relativelayout=0x7f08000f;
        /**
         * 文章上方蓝色标题
         */
        public static final int article_title_tv=0x7f080012;
        /**
         * WebView
         */
        public static final int article_webview=0x7f080014;
        public static final int audio_author_source_tv=0x7f080029;
        /**
         * 音频界面底部布局
         */
        public static final int audio_bottom_layout=0x7f08001f;
        public static final int audio_download_imageview=0x7f080024;
        /**
         * 正在播放音频页面头部Title布局
         */
        public static final int audio_head_layout=0x7f080027;
        public static final int audio_icon_back=0x7f08002c;
        public static final int audio_icon_share=0x7f08002d;
        public static final int audio_loading_progressbar=0x7f080023;
        /**
         * 播放按钮
         */
        public static final int audio_play_imageview=0x7f080025;
        public static final int audio_related_layout=0x7f08002b;
        /**
         * 音频标題
         */
        public static final int audio_title_tv=0x7f080028;
        /**
         * WebView
         */
        public static final int audio_webview=0x7f08002a;
        /**
         * 可拉动方向
         */
        public static final int both=0x7f080003;
        public static final int bottom_bar_item_list_imageview=0x7f08009e;
        public static final int bottom_bar_item_list_layout=0x7f08009d;
        public static final int bottom_bar_item_list_textview=0x7f08009f;
        public static final int bottom_bar_notice_tv=0x7f0800a5;
        public static final int bottom_bar_search_imageview=0x7f0800a1;
        public static final int bottom_bar_search_layout=0x7f0800a0;
        public static final int bottom_bar_search_textview=0x7f0800a2;
        public static final int bottom_bar_setting_iv=0x7f0800a4;
        public static final int bottom_bar_setting_layout=0x7f0800a3;
        public static final int bottom_bar_setting_tv=0x7f0800a6;
        /**
         * 选择平台界面上的“取消”按钮
         */
        public static final int cancelBtn=0x7f0800d8;
        public static final int center_process_bar=0x7f0800cb;
        /**
         * 频道订阅下面的listview
         */
        public static final int channel_customize_listview=0x7f08002e;
        public static final int com_facebook_login_activity_progress_bar=0x7f08013f;
        public static final int contentBtnLayout=0x7f0800d7;
        public static final int contentEdit=0x7f0800df;
        public static final int contentLayout=0x7f0800d6;
        public static final int currentTime=0x7f08018b;
        public static final int customer_button_cancel=0x7f08008c;
        public static final int customer_button_ok=0x7f08008b;
        public static final int customer_linearlayout_content=0x7f080089;
        public static final int customer_textview_content=0x7f08008a;
        public static final int customer_textview_title=0x7f080088;
        public static final int customized_video_player=0x7f080066;
        public static final int dialog_before_loading=0x7f080067;
        public static final int dialog_progress_textview_content=0x7f08008d;
        public static final int disabled=0x7f080000;
        public static final int first_goodnews_layout=0x7f08005e;
        public static final int flip=0x7f080008;
        /**
         * 设置界面选择字体大小“大号”
         */
        public static final int font_size_large_iv=0x7f080053;
        /**
         * 设置界面选择字体大小“较大号”
         */
        public static final int font_size_larger_iv=0x7f080054;
        /**
         * 设置界面选择字体大小“较小号”
         */
        public static final int font_size_lower_iv=0x7f080051;
        /**
         * 设置界面选择字体大小“中号”
         */
        public static final int font_size_normal_iv=0x7f080052;
        public static final int fullscreen_custom_content=0x7f080068;
        public static final int goodnews_hot_layout=0x7f08005d;
        public static final int goodnews_hot_layout_hot_tv=0x7f080061;
        public static final int goodnews_hot_layout_name_tv=0x7f080060;
        public static final int goodnews_hot_layout_time_tv=0x7f08005f;
        public static final int goodnews_hot_play_btn=0x7f080062;
        public static final int guide_start_to_use=0x7f08009b;
        public static final int half_textview=0x7f0800d5;
        public static final int header=0x7f08013e;
        public static final int home_bottom_layout=0x7f08009c;
        public static final int home_bottom_menu_layout=0x7f08003e;
        public static final int home_bottom_publish_time_tv=0x7f080039;
        public static final int home_bottom_title_tv=0x7f08003a;
        public static final int home_contents=0x7f08003b;
        public static final int home_contents_loading=0x7f08003c;
        public static final int home_first_load_no_net_layout=0x7f08003f;
        public static final int home_introduce_iv=0x7f080041;
        public static final int home_introduce_layout=0x7f080040;
        public static final int home_main_content_layout=0x7f08002f;
        public static final int home_title_bottom_layout=0x7f080038;
        public static final int home_title_day_tv=0x7f080036;
        public static final int home_title_month_tv=0x7f080034;
        public static final int home_title_quick_back_imageview=0x7f080037;
        public static final int home_title_quick_back_tv=0x7f08018e;
        public static final int home_title_today_yesterday_tv=0x7f080032;
        /**
         * 头部所在布局
         */
        public static final int home_title_top_layout=0x7f080031;
        public static final int home_title_week_tv=0x7f080035;
        public static final int home_up_content_layout=0x7f080030;
        /**
         * 界面的ViewPager
         */
        public static final int home_viewpager=0x7f08003d;
        public static final int hour_wheel=0x7f080079;
        public static final int item_list_layout1_name_tv=0x7f0800b4;
        public static final int ivbig=0x7f080073;
        public static final int layout=0x7f0800c0;
        public static final int listView=0x7f08011f;
        public static final int ll=0x7f08009a;
        public static final int loading_iv=0x7f0800bb;
        public static final int main_content=0x7f080069;
        /**
         * 手动
         */
        public static final int manualOnly=0x7f080004;
        public static final int menu_category_name_tv=0x7f0800b7;
        public static final int menu_category_time_tv=0x7f0800b8;
        public static final int menu_delete_add_imageview=0x7f0800ba;
        public static final int menu_delete_add_tv=0x7f08018f;
        public static final int menu_inner_layout=0x7f0800b6;
        public static final int menu_layout=0x7f0800b5;
        public static final int menu_right_layout=0x7f0800b9;
        public static final int menulist_bottom_layout=0x7f080043;
        public static final int menulist_button_back=0x7f080044;
        public static final int menulist_button_edit=0x7f080045;
        public static final int menulist_button_save=0x7f080049;
        public static final int menulist_selected_listview=0x7f080042;
        public static final int menulist_textview_loadmore=0x7f080047;
        public static final int menulist_unselected_layout=0x7f080046;
        public static final int menulist_unselected_listview=0x7f080048;
        public static final int mins_wheel=0x7f08007a;
        /**
         * 音乐播放底部播放进度条
         */
        public static final int music_playing_seekbar=0x7f080022;
        /**
         * 底部SeekBar显示的时间
         */
        public static final int music_time_all_tv=0x7f080021;
        /**
         * 底部SeekBar显示的时间
         */
        public static final int music_time_elapsed_tv=0x7f080020;
        /**
         * “取消”Button
         */
        public static final int notice_commit_cancel_btn=0x7f08007c;
        public static final int notice_commit_email_et=0x7f08007b;
        /**
         * “提交”Button
         */
        public static final int notice_commit_save_btn=0x7f08007d;
        public static final int notice_item_content_tv=0x7f0800bd;
        public static final int notice_item_has_joined_iv=0x7f0800bf;
        public static final int notice_item_join_button=0x7f0800be;
        public static final int notice_item_title_tv=0x7f0800bc;
        public static final int notice_listview=0x7f0800d1;
        /**
         * notification界面的图片
         */
        public static final int notification_image=0x7f0800c1;
        /**
         * notification界面的文字
         */
        public static final int notification_text=0x7f0800c3;
        /**
         * notification界面的“标题”TextView
         */
        public static final int notification_title=0x7f0800c2;
        /**
         * 内容所在的ViewPager
         */
        public static final int pager=0x7f08005c;
        public static final int plan_cancel_btn=0x7f080077;
        public static final int plan_save_btn=0x7f080076;
        public static final int plan_textview_title=0x7f080074;
        public static final int plan_timepicker=0x7f080075;
        public static final int platform_btn1=0x7f0800d9;
        public static final int platform_btn2=0x7f0800da;
        public static final int platform_btn3=0x7f0800db;
        public static final int platform_btn4=0x7f0800dc;
        public static final int platform_btn5=0x7f0800dd;
        /**
         * “播放”Button
         */
        public static final int playBtn=0x7f080189;
        public static final int progBar=0x7f08018c;
        /**
         * 进度条布局
         */
        public static final int progbar_layout=0x7f08018a;
        public static final int progress_bar_parent=0x7f08014a;
        public static final int pullDownFromTop=0x7f080005;
        public static final int pullFromEnd=0x7f080002;
        public static final int pullFromStart=0x7f080001;
        public static final int pullUpFromBottom=0x7f080006;
        public static final int pull_to_refresh_image=0x7f080163;
        public static final int pull_to_refresh_progress=0x7f080162;
        public static final int pull_to_refresh_text=0x7f080164;
        public static final int pull_to_refresh_updated_at=0x7f080165;
        /**
         * “退出”Button
         */
        public static final int quitBtn=0x7f080188;
        public static final int related_title_tv=0x7f080016;
        public static final int related_type_icon_iv=0x7f0800b3;
        public static final int reply_button_cancel=0x7f0800c7;
        public static final int reply_button_ok=0x7f0800c6;
        public static final int reply_linearlayout_sentence=0x7f0800c4;
        public static final int reply_textview_sentence=0x7f0800c5;
        public static final int rotate=0x7f080007;
        public static final int screen_snapshot_imageview=0x7f0800d2;
        public static final int scrshot_previewImg=0x7f0800d3;
        public static final int search_button_search=0x7f08008f;
        public static final int search_edittext=0x7f080090;
        public static final int search_history_imageview_icon=0x7f080071;
        public static final int search_history_textview_keyword=0x7f080072;
        public static final int search_linerelayout_has_result_layout=0x7f080098;
        /**
         * “搜索联想”下的listView
         */
        public static final int search_listview_auto_complete=0x7f080096;
        /**
         * "历史搜索”下的listView
         */
        public static final int search_listview_history=0x7f080095;
        public static final int search_pullListview_result=0x7f080099;
        public static final int search_range_button_cancel=0x7f0800c9;
        public static final int search_range_button_ok=0x7f0800ca;
        public static final int search_range_layout=0x7f080092;
        public static final int search_range_listview=0x7f0800c8;
        public static final int search_relativelayout_area=0x7f080093;
        public static final int search_spinner=0x7f080091;
        public static final int search_text=0x7f08011e;
        public static final int search_textview_area=0x7f080094;
        public static final int search_textview_no_result=0x7f080097;
        public static final int search_title_layout=0x7f08008e;
        public static final int section=0x7f08011b;
        public static final int sendBtn=0x7f0800de;
        public static final int setting_about_app_layout=0x7f08005a;
        public static final int setting_back_button=0x7f08004b;
        public static final int setting_base_back_button=0x7f0800ce;
        public static final int setting_base_content_layout=0x7f0800cf;
        public static final int setting_base_title_tv=0x7f0800cd;
        public static final int setting_cache_clear_imageview=0x7f08004e;
        public static final int setting_cache_volume_tv=0x7f08004d;
        public static final int setting_feedback_layout=0x7f080055;
        public static final int setting_font_size_layout=0x7f08004f;
        public static final int setting_font_size_tv=0x7f080050;
        public static final int setting_network_wifi_switchView=0x7f08004a;
        public static final int setting_notice_back_button=0x7f0800d0;
        public static final int setting_notice_content_tv=0x7f080057;
        public static final int setting_notice_icon_tv=0x7f080059;
        public static final int setting_notice_layout=0x7f080056;
        public static final int setting_notice_next_icon_iv=0x7f080058;
        /**
         * 设置界面是否接收“首页消息提醒”
         */
        public static final int setting_reminder_switchView=0x7f08004c;
        public static final int share_item_douban=0x7f080082;
        public static final int share_item_imageview_mail=0x7f080086;
        public static final int share_item_mail=0x7f080085;
        public static final int share_item_more=0x7f080084;
        public static final int share_item_qzone=0x7f080083;
        public static final int share_item_sina_weibo=0x7f080080;
        public static final int share_item_tencent_weibo=0x7f080081;
        public static final int share_item_textview_mail=0x7f080087;
        public static final int share_item_wechat_contact=0x7f08007e;
        public static final int share_item_wechat_moment=0x7f08007f;
        public static final int show_webimage_imageview=0x7f08001b;
        public static final int slideBar=0x7f080120;
        public static final int sub_category_back_button=0x7f0800e1;
        public static final int sub_category_item_date_tv=0x7f0800af;
        public static final int sub_category_item_imageview=0x7f0800ae;
        public static final int sub_category_item_imageview_right=0x7f0800ad;
        public static final int sub_category_item_source_tv=0x7f0800b0;
        public static final int sub_category_item_title_tv=0x7f0800b2;
        public static final int sub_category_item_type_icon_iv=0x7f0800b1;
        public static final int sub_category_listview=0x7f0800e2;
        public static final int sub_category_title_tv=0x7f0800e0;
        public static final int time_select_tv=0x7f080078;
        public static final int time_selete_cancel_button=0x7f0800e3;
        public static final int time_selete_save_button=0x7f0800e4;
        public static final int title=0x7f08011c;
        public static final int toolbar_layout=0x7f0800d4;
        public static final int top_process_promot=0x7f0800cc;
        public static final int totalTime=0x7f08018d;
        public static final int umeng_common_icon_view=0x7f0800f3;
        public static final int umeng_common_notification=0x7f0800f7;
        public static final int umeng_common_notification_controller=0x7f0800f4;
        public static final int umeng_common_progress_bar=0x7f0800fa;
        public static final int umeng_common_progress_text=0x7f0800f9;
        public static final int umeng_common_rich_notification_cancel=0x7f0800f6;
        public static final int umeng_common_rich_notification_continue=0x7f0800f5;
        public static final int umeng_common_title=0x7f0800f8;
        public static final int umeng_fb_back=0x7f0800fc;
        public static final int umeng_fb_contact_header=0x7f0800fb;
        public static final int umeng_fb_contact_info=0x7f0800fe;
        public static final int umeng_fb_contact_update_at=0x7f0800ff;
        public static final int umeng_fb_conversation_contact_entry=0x7f080101;
        public static final int umeng_fb_conversation_header=0x7f080100;
        public static final int umeng_fb_conversation_list_wrapper=0x7f080102;
        public static final int umeng_fb_conversation_umeng_logo=0x7f080107;
        public static final int umeng_fb_list_reply_header=0x7f080108;
        public static final int umeng_fb_reply_content=0x7f080106;
        public static final int umeng_fb_reply_content_wrapper=0x7f080104;
        public static final int umeng_fb_reply_date=0x7f080109;
        public static final int umeng_fb_reply_list=0x7f080103;
        public static final int umeng_fb_save=0x7f0800fd;
        public static final int umeng_fb_send=0x7f080105;
        public static final int umeng_socialize_action_comment_im=0x7f08010c;
        public static final int umeng_socialize_action_comment_tv=0x7f08010d;
        public static final int umeng_socialize_action_like_tv=0x7f080111;
        public static final int umeng_socialize_action_pv_im=0x7f080119;
        public static final int umeng_socialize_action_pv_tv=0x7f08011a;
        public static final int umeng_socialize_action_share_im=0x7f080114;
        public static final int umeng_socialize_action_share_tv=0x7f080115;
        public static final int umeng_socialize_action_user_center_im=0x7f080117;
        public static final int umeng_socialize_action_user_center_tv=0x7f080118;
        public static final int umeng_socialize_alert_body=0x7f080123;
        public static final int umeng_socialize_alert_button=0x7f080125;
        public static final int umeng_socialize_alert_footer=0x7f080124;
        public static final int umeng_socialize_avatar_imv=0x7f0800ea;
        public static final int umeng_socialize_bind_cancel=0x7f08012c;
        public static final int umeng_socialize_bind_douban=0x7f08012a;
        public static final int umeng_socialize_bind_no_tip=0x7f08012b;
        public static final int umeng_socialize_bind_qzone=0x7f080126;
        public static final int umeng_socialize_bind_renren=0x7f080129;
        public static final int umeng_socialize_bind_sina=0x7f080128;
        public static final int umeng_socialize_bind_tel=0x7f080127;
        public static final int umeng_socialize_comment_avatar=0x7f08012f;
        public static final int umeng_socialize_comment_bt=0x7f08010b;
        public static final int umeng_socialize_comment_item=0x7f08012d;
        public static final int umeng_socialize_comment_item_content=0x7f080131;
        public static final int umeng_socialize_comment_item_has_location=0x7f080133;
        public static final int umeng_socialize_comment_item_name=0x7f080130;
        public static final int umeng_socialize_comment_item_profile_gp=0x7f08012e;
        public static final int umeng_socialize_comment_item_time=0x7f080132;
        public static final int umeng_socialize_comment_list=0x7f08013c;
        public static final int umeng_socialize_comment_list_progress=0x7f08013d;
        public static final int umeng_socialize_comment_more_root=0x7f080136;
        public static final int umeng_socialize_comment_write=0x7f08013b;
        public static final int umeng_socialize_content=0x7f080137;
        public static final int umeng_socialize_divider=0x7f08017f;
        public static final int umeng_socialize_first_area=0x7f080142;
        public static final int umeng_socialize_first_area_title=0x7f080141;
        public static final int umeng_socialize_follow=0x7f080147;
        public static final int umeng_socialize_follow_check=0x7f080148;
        public static final int umeng_socialize_follow_layout=0x7f080159;
        public static final int umeng_socialize_full_alert_dialog_divider=0x7f080145;
        public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f0800ec;
        public static final int umeng_socialize_full_alert_dialog_item_status=0x7f0800ee;
        public static final int umeng_socialize_full_alert_dialog_item_text=0x7f0800ed;
        public static final int umeng_socialize_funcation_area=0x7f08010a;
        public static final int umeng_socialize_ic=0x7f080173;
        public static final int umeng_socialize_icon=0x7f08017c;
        public static final int umeng_socialize_info=0x7f080135;
        public static final int umeng_socialize_like_bt=0x7f08010e;
        public static final int umeng_socialize_like_bt_progress=0x7f080112;
        public static final int umeng_socialize_like_bt_show=0x7f08010f;
        public static final int umeng_socialize_like_icon=0x7f080110;
        public static final int umeng_socialize_line_edit=0x7f08013a;
        public static final int umeng_socialize_line_serach=0x7f08011d;
        public static final int umeng_socialize_list_fds=0x7f0800e7;
        public static final int umeng_socialize_list_fds_root=0x7f0800e9;
        public static final int umeng_socialize_list_progress=0x7f0800e8;
        public static final int umeng_socialize_list_recently_fds_root=0x7f0800e6;
        public static final int umeng_socialize_load_error=0x7f080171;
        public static final int umeng_socialize_location_ic=0x7f08014f;
        public static final int umeng_socialize_location_progressbar=0x7f080150;
        public static final int umeng_socialize_loginAddr=0x7f080178;
        public static final int umeng_socialize_loginButton=0x7f080177;
        public static final int umeng_socialize_loginNm=0x7f080175;
        public static final int umeng_socialize_login_switch=0x7f080176;
        public static final int umeng_socialize_map_invisable=0x7f080134;
        public static final int umeng_socialize_msg=0x7f08017d;
        public static final int umeng_socialize_pb=0x7f080139;
        public static final int umeng_socialize_platforms_lv=0x7f0800f1;
        public static final int umeng_socialize_platforms_lv_second=0x7f0800f2;
        public static final int umeng_socialize_post_comment_bottom_area=0x7f08014c;
        public static final int umeng_socialize_post_comment_edittext=0x7f080152;
        public static final int umeng_socialize_post_comment_fetch_img=0x7f080153;
        public static final int umeng_socialize_post_comment_location=0x7f08014d;
        public static final int umeng_socialize_post_comment_previewImg=0x7f08014e;
        public static final int umeng_socialize_post_comment_titlebar=0x7f08014b;
        public static final int umeng_socialize_post_cws_ic=0x7f080154;
        public static final int umeng_socialize_post_cws_selected=0x7f080155;
        public static final int umeng_socialize_post_fetch_image=0x7f080161;
        public static final int umeng_socialize_post_ws_area=0x7f080151;
        public static final int umeng_socialize_progress=0x7f080121;
        public static final int umeng_socialize_second_area=0x7f080144;
        public static final int umeng_socialize_second_area_title=0x7f080143;
        public static final int umeng_socialize_share_area=0x7f080179;
        public static final int umeng_socialize_share_at=0x7f08015b;
        public static final int umeng_socialize_share_bottom_area=0x7f080158;
        public static final int umeng_socialize_share_bt=0x7f080113;
        public static final int umeng_socialize_share_config_area=0x7f08017b;
        public static final int umeng_socialize_share_edittext=0x7f08015f;
        public static final int umeng_socialize_share_info=0x7f0800f0;
        public static final int umeng_socialize_share_location=0x7f08015a;
        public static final int umeng_socialize_share_previewImg=0x7f08015c;
        public static final int umeng_socialize_share_previewImg_progressbar=0x7f08015e;
        public static final int umeng_socialize_share_previewImg_remove=0x7f08015d;
        public static final int umeng_socialize_share_root=0x7f080156;
        public static final int umeng_socialize_share_titlebar=0x7f080157;
        public static final int umeng_socialize_share_tv=0x7f08017a;
        public static final int umeng_socialize_share_word_num=0x7f080160;
        public static final int umeng_socialize_shareboard_image=0x7f080166;
        public static final int umeng_socialize_shareboard_pltform_name=0x7f080167;
        public static final int umeng_socialize_spinner_img=0x7f080168;
        public static final int umeng_socialize_spinner_txt=0x7f080169;
        public static final int umeng_socialize_switcher=0x7f0800e5;
        public static final int umeng_socialize_text=0x7f080138;
        public static final int umeng_socialize_text_view=0x7f0800eb;
        public static final int umeng_socialize_tipinfo=0x7f080122;
        public static final int umeng_socialize_title=0x7f0800ef;
        public static final int umeng_socialize_title_bar_leftBt=0x7f08016a;
        public static final int umeng_socialize_title_bar_middleTv=0x7f08016b;
        public static final int umeng_socialize_title_bar_middle_tab=0x7f08016c;
        public static final int umeng_socialize_title_bar_rightBt=0x7f08016f;
        public static final int umeng_socialize_title_bar_rightBt_progress=0x7f080170;
        public static final int umeng_socialize_title_middle_left=0x7f08016d;
        public static final int umeng_socialize_title_middle_right=0x7f08016e;
        public static final int umeng_socialize_title_tv=0x7f080174;
        public static final int umeng_socialize_titlebar=0x7f080146;
        public static final int umeng_socialize_toggle=0x7f08017e;
        public static final int umeng_socialize_ucenter_info=0x7f080172;
        public static final int umeng_socialize_user_center_bt=0x7f080116;
        public static final int umeng_update_content=0x7f080182;
        public static final int umeng_update_id_cancel=0x7f080185;
        public static final int umeng_update_id_check=0x7f080183;
        public static final int umeng_update_id_close=0x7f080181;
        public static final int umeng_update_id_ignore=0x7f080186;
        public static final int umeng_update_id_ok=0x7f080184;
        public static final int umeng_update_wifi_indicator=0x7f080180;
        public static final int umeng_xp_ScrollView=0x7f080140;
        public static final int video_content_webview=0x7f080063;
        public static final int video_icon_back=0x7f080064;
        /**
         * 视频播放界面用来分享的ImageView
         */
        public static final int video_icon_share=0x7f080065;
        public static final int video_surfaceview=0x7f080187;
        public static final int viewpager=0x7f080009;
        public static final int viewpager_article_relativelayout=0x7f0800a8;
        public static final int viewpager_audio_video_icon=0x7f0800aa;
        public static final int viewpager_audio_video_tv=0x7f080190;
        public static final int viewpager_author_source_tv=0x7f0800ab;
        public static final int viewpager_brief_tv=0x7f0800ac;
        public static final int viewpager_title_tv=0x7f0800a7;
        public static final int viewpager_type_icon=0x7f0800a9;
        public static final int webView=0x7f080149;
        public static final int webview_player=0x7f08006a;
        /**
         * 月、日、星期布局
         */
        public static final int week_month_layout=0x7f080033;
        public static final int zhuanti_icon_back=0x7f08006c;
        public static final int zhuanti_icon_share=0x7f08006d;
        public static final int zhuanti_introduce_textview=0x7f08006f;
        public static final int zhuanti_listview=0x7f080070;
        public static final int zhuanti_title_relativelayout=0x7f08006b;
        public static final int zhuanti_title_textview=0x7f08006e;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_article=0x7f030001;
        public static final int activity_article_show_webimage=0x7f030002;
        public static final int activity_audio=0x7f030003;
        public static final int activity_customize_channel=0x7f030004;
        public static final int activity_home=0x7f030005;
        public static final int activity_menulist=0x7f030006;
        public static final int activity_network_setting=0x7f030007;
        public static final int activity_setting=0x7f030008;
        public static final int activity_swipe=0x7f030009;
        public static final int activity_video_manager=0x7f03000a;
        public static final int activity_video_play=0x7f03000b;
        public static final int activity_video_webview=0x7f03000c;
        public static final int activity_zhuanti=0x7f03000d;
        public static final int adapter_search_history_item_layout=0x7f03000e;
        public static final int bbsimgshow=0x7f03000f;
        public static final int category_time_setting_layout=0x7f030010;
        public static final int category_time_setting_layout_new=0x7f030011;
        public static final int commit_reply_layout=0x7f030012;
        public static final int custom_share_layout=0x7f030013;
        public static final int customer_dialog_layout=0x7f030014;
        public static final int dialog_customer_process_layout=0x7f030015;
        public static final int fragment_search=0x7f030016;
        public static final int goodnews_hot_first_layout=0x7f030017;
        public static final int guide=0x7f030018;
        public static final int guide_new_four=0x7f030019;
        public static final int guide_new_one=0x7f03001a;
        public static final int guide_new_three=0x7f03001b;
        public static final int guide_new_two=0x7f03001c;
        public static final int home_bottom_layout=0x7f03001d;
        public static final int home_viewpager_layout=0x7f03001e;
        public static final int listview_item_category_layout=0x7f03001f;
        public static final int listview_item_related_layout=0x7f030020;
        public static final int listview_itemlist_before_edit_layout=0x7f030021;
        public static final int listview_menu_item=0x7f030022;
        public static final int loading_layout=0x7f030023;
        public static final int loading_more_searchresult=0x7f030024;
        public static final int notice_listview_item=0x7f030025;
        public static final int notification_layout=0x7f030026;
        public static final int pager_tab_title=0x7f030027;
        public static final int reply_feedback_prompt_layout=0x7f030028;
        public static final int search_range_layout=0x7f030029;
        public static final int searching_process_view=0x7f03002a;
        public static final int setting_base_layout=0x7f03002b;
        public static final int setting_notice_activity=0x7f03002c;
        public static final int shake_umeng_socialize_scrshot_snapshot=0x7f03002d;
        public static final int shake_umeng_socialize_share_dlg=0x7f03002e;
        public static final int sub_category_layout=0x7f03002f;
        public static final int time_select_layout=0x7f030030;
        public static final int umeng_bak_at_list=0x7f030031;
        public static final int umeng_bak_at_list_item=0x7f030032;
        public static final int umeng_bak_platform_item_simple=0x7f030033;
        public static final int umeng_bak_platform_selector_dialog=0x7f030034;
        public static final int umeng_common_download_notification=0x7f030035;
        public static final int umeng_fb_activity_contact=0x7f030036;
        public static final int umeng_fb_activity_conversation=0x7f030037;
        public static final int umeng_fb_list_header=0x7f030038;
        public static final int umeng_fb_list_item=0x7f030039;
        public static final int umeng_fb_new_reply_alert_dialog=0x7f03003a;
        public static final int umeng_socialize_actionbar=0x7f03003b;
        public static final int umeng_socialize_at_item=0x7f03003c;
        public static final int umeng_socialize_at_overlay=0x7f03003d;
        public static final int umeng_socialize_at_view=0x7f03003e;
        public static final int umeng_socialize_base_alert_dialog=0x7f03003f;
        public static final int umeng_socialize_base_alert_dialog_button=0x7f030040;
        public static final int umeng_socialize_bind_select_dialog=0x7f030041;
        public static final int umeng_socialize_comment_content=0x7f030042;
        public static final int umeng_socialize_comment_detail=0x7f030043;
        public static final int umeng_socialize_comment_detail_nomap=0x7f030044;
        public static final int umeng_socialize_comment_item=0x7f030045;
        public static final int umeng_socialize_comment_more=0x7f030046;
        public static final int umeng_socialize_comment_view=0x7f030047;
        public static final int umeng_socialize_composer_header=0x7f030048;
        public static final int umeng_socialize_facebook_login_activity_layout=0x7f030049;
        public static final int umeng_socialize_failed_load_page=0x7f03004a;
        public static final int umeng_socialize_full_alert_dialog=0x7f03004b;
        public static final int umeng_socialize_full_alert_dialog_item=0x7f03004c;
        public static final int umeng_socialize_full_curtain=0x7f03004d;
        public static final int umeng_socialize_oauth_dialog=0x7f03004e;
        public static final int umeng_socialize_post_comment=0x7f03004f;
        public static final int umeng_socialize_post_comment_platform=0x7f030050;
        public static final int umeng_socialize_post_share=0x7f030051;
        public static final int umeng_socialize_pull_to_refresh_header=0x7f030052;
        public static final int umeng_socialize_shareboard_item=0x7f030053;
        public static final int umeng_socialize_simple_spinner_item=0x7f030054;
        public static final int umeng_socialize_titile_bar=0x7f030055;
        public static final int umeng_socialize_titile_bar_comment=0x7f030056;
        public static final int umeng_socialize_ucenter=0x7f030057;
        public static final int umeng_socialize_ucenter_platform_item=0x7f030058;
        public static final int umeng_update_dialog=0x7f030059;
        public static final int video_activity=0x7f03005a;
        public static final int video_progressbar=0x7f03005b;
        public static final int viewpager_has_no_content=0x7f03005c;
    }
    public static final class raw {
        public static final int shake_sound=0x7f050000;
    }
    public static final class string {
        public static final int OK=0x7f0a0000;
        public static final int UMAppUpdate=0x7f0a0001;
        public static final int UMBreak_Network=0x7f0a0002;
        public static final int UMDialog_InstallAPK=0x7f0a0003;
        public static final int UMGprsCondition=0x7f0a0004;
        public static final int UMIgnore=0x7f0a0005;
        public static final int UMNewVersion=0x7f0a0006;
        public static final int UMNotNow=0x7f0a0007;
        public static final int UMTargetSize=0x7f0a0008;
        public static final int UMToast_IsUpdating=0x7f0a0009;
        public static final int UMUpdateCheck=0x7f0a000a;
        public static final int UMUpdateContent=0x7f0a000b;
        public static final int UMUpdateNow=0x7f0a000c;
        public static final int UMUpdateSize=0x7f0a000d;
        public static final int UMUpdateTitle=0x7f0a000e;
        public static final int about_us=0x7f0a000f;
        public static final int action_settings=0x7f0a0010;
        public static final int actionbar_activity_not_found=0x7f0a0011;
        public static final int already_the_latest_content=0x7f0a0012;
        public static final int app_name=0x7f0a0013;
        public static final int article_author=0x7f0a0014;
        public static final int article_fetching_data_processing=0x7f0a0015;
        public static final int article_source=0x7f0a0016;
        public static final int article_type_audio=0x7f0a0017;
        public static final int article_type_special_subject=0x7f0a0018;
        public static final int article_type_video=0x7f0a0019;
        public static final int audio_play_completed=0x7f0a001a;
        public static final int back=0x7f0a001b;
        public static final int bottom_bar_channel=0x7f0a001c;
        public static final int bottom_bar_homepage=0x7f0a001d;
        public static final int bottom_bar_menulist=0x7f0a001e;
        public static final int bottom_bar_search=0x7f0a001f;
        public static final int bottom_bar_setting=0x7f0a0020;
        public static final int cancel=0x7f0a0021;
        public static final int category_customized_at_least_one=0x7f0a0022;
        public static final int channel_setting_title=0x7f0a0023;
        public static final int check_the_net=0x7f0a0024;
        public static final int clear_all_search_history_data=0x7f0a0025;
        public static final int com_facebook_choose_friends=0x7f0a0026;
        public static final int com_facebook_dialogloginactivity_ok_button=0x7f0a0027;
        public static final int com_facebook_internet_permission_error_message=0x7f0a0028;
        public static final int com_facebook_internet_permission_error_title=0x7f0a0029;
        public static final int com_facebook_loading=0x7f0a002a;
        public static final int com_facebook_loginview_cancel_action=0x7f0a002b;
        public static final int com_facebook_loginview_log_in_button=0x7f0a002c;
        public static final int com_facebook_loginview_log_out_action=0x7f0a002d;
        public static final int com_facebook_loginview_log_out_button=0x7f0a002e;
        public static final int com_facebook_loginview_logged_in_as=0x7f0a002f;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f0a0030;
        public static final int com_facebook_logo_content_description=0x7f0a0031;
        public static final int com_facebook_nearby=0x7f0a0032;
        public static final int com_facebook_picker_done_button_text=0x7f0a0033;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f0a0034;
        public static final int com_facebook_placepicker_subtitle_format=0x7f0a0035;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f0a0036;
        public static final int com_facebook_requesterror_password_changed=0x7f0a0037;
        public static final int com_facebook_requesterror_permissions=0x7f0a0038;
        public static final int com_facebook_requesterror_reconnect=0x7f0a0039;
        public static final int com_facebook_requesterror_relogin=0x7f0a003a;
        public static final int com_facebook_requesterror_web_login=0x7f0a003b;
        public static final int com_facebook_usersettingsfragment_log_in_button=0x7f0a003c;
        public static final int com_facebook_usersettingsfragment_logged_in=0x7f0a003d;
        public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f0a003e;
        public static final int common=0x7f0a003f;
        public static final int crash_toast_text=0x7f0a0040;
        public static final int current_3g_mode=0x7f0a0041;
        public static final int current_3g_mode_continue=0x7f0a0042;
        public static final int douban=0x7f0a0043;
        public static final int emails=0x7f0a0044;
        public static final int friends=0x7f0a0045;
        public static final int game=0x7f0a0046;
        public static final int get_IMEI=0x7f0a0047;
        public static final int go_to_look=0x7f0a0048;
        public static final int goto_common=0x7f0a0049;
        public static final int goto_game=0x7f0a004a;
        public static final int goto_video=0x7f0a004b;
        public static final int handling_clear_cache=0x7f0a004c;
        public static final int illeagal_email_input=0x7f0a004d;
        public static final int input_search_key_words=0x7f0a004e;
        public static final int input_search_keywords=0x7f0a004f;
        public static final int listview_header_hint_loading=0x7f0a0050;
        public static final int listview_header_hint_normal=0x7f0a0051;
        public static final int listview_header_hint_ready=0x7f0a0052;
        public static final int listview_header_last_time=0x7f0a0053;
        public static final int listview_header_last_time_for_date=0x7f0a0054;
        public static final int listview_header_last_time_for_day=0x7f0a0055;
        public static final int listview_header_last_time_for_hour=0x7f0a0056;
        public static final int listview_header_last_time_for_min=0x7f0a0057;
        public static final int listview_header_load_fail=0x7f0a0058;
        public static final int load_more_text=0x7f0a0059;
        public static final int loading_more=0x7f0a005a;
        public static final int mail=0x7f0a005b;
        public static final int month_string=0x7f0a005c;
        public static final int more=0x7f0a005d;
        public static final int net_fetch_data_failed=0x7f0a005e;
        public static final int new_feedback=0x7f0a005f;
        public static final int next_step=0x7f0a0060;
        public static final int no_search_result=0x7f0a0061;
        public static final int official_website=0x7f0a0062;
        public static final int pause=0x7f0a0063;
        public static final int play=0x7f0a0064;
        public static final int please_input_search_keywords=0x7f0a0065;
        public static final int process_promot=0x7f0a0066;
        public static final int ps_introduce=0x7f0a0067;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f0a0068;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f0a0069;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f0a006a;
        public static final int pull_to_refresh_pull_label=0x7f0a006b;
        public static final int pull_to_refresh_refreshing_label=0x7f0a006c;
        public static final int pull_to_refresh_release_label=0x7f0a006d;
        public static final int pull_to_refresh_tap_label=0x7f0a006e;
        public static final int qq_group=0x7f0a006f;
        public static final int quit=0x7f0a0070;
        public static final int qzone=0x7f0a0071;
        public static final int renren=0x7f0a0072;
        public static final int reply_contents=0x7f0a0073;
        public static final int search=0x7f0a0074;
        public static final int search_range=0x7f0a0075;
        public static final int set_channel_time_title=0x7f0a0076;
        public static final int set_month_day=0x7f0a0077;
        public static final int set_network=0x7f0a0078;
        public static final int set_network_dialog_prompt=0x7f0a0079;
        public static final int setting_about_goognews=0x7f0a007a;
        public static final int setting_base_default_title=0x7f0a007b;
        public static final int setting_cache_clear_failed=0x7f0a007c;
        public static final int setting_cache_clear_info=0x7f0a007d;
        public static final int setting_cache_clear_successful=0x7f0a007e;
        public static final int setting_clear_cache=0x7f0a007f;
        public static final int setting_net_setting=0x7f0a0080;
        public static final int setting_title_network_setting=0x7f0a0081;
        public static final int shake_openshare=0x7f0a0082;
        public static final int shake_scrshot=0x7f0a0083;
        public static final int shake_share=0x7f0a0084;
        public static final int share=0x7f0a0085;
        public static final int share_article_content=0x7f0a0086;
        public static final int share_by_qq=0x7f0a0087;
        public static final int share_by_weixin=0x7f0a0088;
        public static final int share_to_fiend_text=0x7f0a0089;
        public static final int sina_weibo=0x7f0a008a;
        public static final int sms=0x7f0a008b;
        public static final int stop=0x7f0a008c;
        public static final int sure_to_exit_app=0x7f0a008d;
        public static final int system_announce=0x7f0a008e;
        public static final int system_notce=0x7f0a008f;
        public static final int take_scrshot=0x7f0a0090;
        public static final int tencent_weibo=0x7f0a0091;
        public static final int today_string=0x7f0a0092;
        public static final int txt=0x7f0a0093;
        public static final int umeng_common_action_cancel=0x7f0a0094;
        public static final int umeng_common_action_continue=0x7f0a0095;
        public static final int umeng_common_action_info_exist=0x7f0a0096;
        public static final int umeng_common_action_pause=0x7f0a0097;
        public static final int umeng_common_download_failed=0x7f0a0098;
        public static final int umeng_common_download_finish=0x7f0a0099;
        public static final int umeng_common_download_notification_prefix=0x7f0a009a;
        public static final int umeng_common_icon=0x7f0a009b;
        public static final int umeng_common_info_interrupt=0x7f0a009c;
        public static final int umeng_common_network_break_alert=0x7f0a009d;
        public static final int umeng_common_patch_finish=0x7f0a009e;
        public static final int umeng_common_pause_notification_prefix=0x7f0a009f;
        public static final int umeng_common_silent_download_finish=0x7f0a00a0;
        public static final int umeng_common_start_download_notification=0x7f0a00a1;
        public static final int umeng_common_start_patch_notification=0x7f0a00a2;
        public static final int umeng_example_home_btn_plus=0x7f0a00a3;
        public static final int umeng_fb_back=0x7f0a00a4;
        public static final int umeng_fb_contact_info=0x7f0a00a5;
        public static final int umeng_fb_contact_info_hint=0x7f0a00a6;
        public static final int umeng_fb_contact_title=0x7f0a00a7;
        public static final int umeng_fb_contact_update_at=0x7f0a00a8;
        public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f0a00a9;
        public static final int umeng_fb_notification_content_formatter_single_msg=0x7f0a00aa;
        public static final int umeng_fb_notification_ticker_text=0x7f0a00ab;
        public static final int umeng_fb_powered_by=0x7f0a00ac;
        public static final int umeng_fb_reply_content_default=0x7f0a00ad;
        public static final int umeng_fb_reply_content_hint=0x7f0a00ae;
        public static final int umeng_fb_reply_date_default=0x7f0a00af;
        public static final int umeng_fb_send=0x7f0a00b0;
        public static final int umeng_fb_title=0x7f0a00b1;
        public static final int umeng_socialize_back=0x7f0a00b2;
        public static final int umeng_socialize_cancel_btn_str=0x7f0a00b3;
        public static final int umeng_socialize_comment=0x7f0a00b4;
        public static final int umeng_socialize_comment_detail=0x7f0a00b5;
        public static final int umeng_socialize_content_hint=0x7f0a00b6;
        public static final int umeng_socialize_friends=0x7f0a00b7;
        public static final int umeng_socialize_img_des=0x7f0a00b8;
        public static final int umeng_socialize_login=0x7f0a00b9;
        public static final int umeng_socialize_login_qq=0x7f0a00ba;
        public static final int umeng_socialize_msg_hor=0x7f0a00bb;
        public static final int umeng_socialize_msg_min=0x7f0a00bc;
        public static final int umeng_socialize_msg_sec=0x7f0a00bd;
        public static final int umeng_socialize_near_At=0x7f0a00be;
        public static final int umeng_socialize_network_break_alert=0x7f0a00bf;
        public static final int umeng_socialize_send=0x7f0a00c0;
        public static final int umeng_socialize_send_btn_str=0x7f0a00c1;
        public static final int umeng_socialize_share=0x7f0a00c2;
        public static final int umeng_socialize_share_content=0x7f0a00c3;
        public static final int umeng_socialize_text_add_custom_platform=0x7f0a00c4;
        public static final int umeng_socialize_text_authorize=0x7f0a00c5;
        public static final int umeng_socialize_text_choose_account=0x7f0a00c6;
        public static final int umeng_socialize_text_comment_hint=0x7f0a00c7;
        public static final int umeng_socialize_text_douban_key=0x7f0a00c8;
        public static final int umeng_socialize_text_friend_list=0x7f0a00c9;
        public static final int umeng_socialize_text_loading_message=0x7f0a00ca;
        public static final int umeng_socialize_text_login_fail=0x7f0a00cb;
        public static final int umeng_socialize_text_qq_key=0x7f0a00cc;
        public static final int umeng_socialize_text_qq_zone_key=0x7f0a00cd;
        public static final int umeng_socialize_text_renren_key=0x7f0a00ce;
        public static final int umeng_socialize_text_sina_key=0x7f0a00cf;
        public static final int umeng_socialize_text_tencent_key=0x7f0a00d0;
        public static final int umeng_socialize_text_tencent_no_connection=0x7f0a00d1;
        public static final int umeng_socialize_text_tencent_no_install=0x7f0a00d2;
        public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f0a00d3;
        public static final int umeng_socialize_text_tencent_version_no_match=0x7f0a00d4;
        public static final int umeng_socialize_text_ucenter=0x7f0a00d5;
        public static final int umeng_socialize_text_unauthorize=0x7f0a00d6;
        public static final int umeng_socialize_text_visitor=0x7f0a00d7;
        public static final int umeng_socialize_text_waitting=0x7f0a00d8;
        public static final int umeng_socialize_text_waitting_message=0x7f0a00d9;
        public static final int umeng_socialize_text_waitting_qq=0x7f0a00da;
        public static final int umeng_socialize_text_waitting_qzone=0x7f0a00db;
        public static final int umeng_socialize_text_waitting_redirect=0x7f0a00dc;
        public static final int umeng_socialize_text_waitting_share=0x7f0a00dd;
        public static final int umeng_socialize_text_waitting_weixin=0x7f0a00de;
        public static final int umeng_socialize_text_waitting_weixin_circle=0x7f0a00df;
        public static final int umeng_socialize_text_waitting_yixin=0x7f0a00e0;
        public static final int umeng_socialize_text_waitting_yixin_circle=0x7f0a00e1;
        public static final int umeng_socialize_text_weixin_circle_key=0x7f0a00e2;
        public static final int umeng_socialize_text_weixin_key=0x7f0a00e3;
        public static final int umeng_socialize_tip_blacklist=0x7f0a00e4;
        public static final int umeng_socialize_tip_loginfailed=0x7f0a00e5;
        public static final int umeng_socialize_ucenter_login_title_guide=0x7f0a00e6;
        public static final int umeng_socialize_ucenter_login_title_platform=0x7f0a00e7;
        public static final int update_app=0x7f0a00e8;
        public static final int video=0x7f0a00e9;
        public static final int video_start_time=0x7f0a00ea;
        public static final int we_chat=0x7f0a00eb;
        public static final int week_string=0x7f0a00ec;
        public static final int yesterday_string=0x7f0a00ed;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0b0000;
        public static final int AppTheme=0x7f0b0001;
        public static final int Dialog_Fullscreen=0x7f0b0002;
        public static final int NotificationText=0x7f0b0003;
        public static final int NotificationTitle=0x7f0b0004;
        public static final int Notitle_Fullscreen=0x7f0b0005;
        public static final int Theme_UMDefault=0x7f0b0006;
        public static final int Theme_UMDialog=0x7f0b0007;
        public static final int bottomDialogWindowAnim=0x7f0b0008;
        public static final int lan_DialogWindowAnim=0x7f0b0009;
        public static final int notitleDialog=0x7f0b000a;
        public static final int scrshot_dlg_style=0x7f0b000b;
        public static final int search_bible_dialog=0x7f0b000c;
        public static final int share_app_textview_style=0x7f0b000d;
        public static final int snapshotDialogWindowAnim=0x7f0b000e;
        public static final int umeng_socialize_action_bar_item_im=0x7f0b000f;
        public static final int umeng_socialize_action_bar_item_tv=0x7f0b0010;
        public static final int umeng_socialize_action_bar_itemlayout=0x7f0b0011;
        public static final int umeng_socialize_dialog_anim_fade=0x7f0b0012;
        public static final int umeng_socialize_dialog_animations=0x7f0b0013;
        public static final int umeng_socialize_divider=0x7f0b0014;
        public static final int umeng_socialize_edit_padding=0x7f0b0015;
        public static final int umeng_socialize_list_item=0x7f0b0016;
        public static final int umeng_socialize_popup_dialog=0x7f0b0017;
        public static final int umeng_socialize_popup_dialog_anim=0x7f0b0018;
        public static final int umeng_socialize_shareboard_animation=0x7f0b0019;
    }
    public static final class styleable {
        public static final int ActionBar_title=0;
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        public static final int PullToRefresh_ptrAnimationStyle=12;
        public static final int PullToRefresh_ptrDrawable=6;
        public static final int PullToRefresh_ptrDrawableBottom=18;
        public static final int PullToRefresh_ptrDrawableEnd=8;
        public static final int PullToRefresh_ptrDrawableStart=7;
        public static final int PullToRefresh_ptrDrawableTop=17;
        public static final int PullToRefresh_ptrHeaderBackground=1;
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        public static final int PullToRefresh_ptrMode=4;
        public static final int PullToRefresh_ptrOverScroll=9;
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        public static final int PullToRefresh_ptrShowIndicator=5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        public static final int[] ActionBar={
            0x7f010000
        };
        public static final int[] PullToRefresh={
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013
        };
    }
}
