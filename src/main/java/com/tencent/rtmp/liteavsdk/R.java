package com.tencent.rtmp.liteavsdk;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int surface_type = 2130969510;
        private attr() {
        }
    }

    public static final class id {
        public static final int fill = 2131297473;
        public static final int none = 2131298774;
        public static final int surface_view = 2131299872;
        public static final int texture_view = 2131300055;
        private id() {
        }
    }

    public static final class string {
        public static final int N_A = 2131820621;
        public static final int TrackType_audio = 2131820662;
        public static final int TrackType_metadata = 2131820663;
        public static final int TrackType_subtitle = 2131820664;
        public static final int TrackType_timedtext = 2131820665;
        public static final int TrackType_unknown = 2131820666;
        public static final int TrackType_video = 2131820667;
        public static final int VideoView_ar_16_9_fit_parent = 2131820673;
        public static final int VideoView_ar_4_3_fit_parent = 2131820674;
        public static final int VideoView_ar_aspect_fill_parent = 2131820675;
        public static final int VideoView_ar_aspect_fit_parent = 2131820676;
        public static final int VideoView_ar_aspect_wrap_content = 2131820677;
        public static final int VideoView_ar_match_parent = 2131820678;
        public static final int VideoView_error_button = 2131820679;
        public static final int VideoView_error_text_invalid_progressive_playback = 2131820680;
        public static final int VideoView_error_text_unknown = 2131820681;
        public static final int VideoView_player_AndroidMediaPlayer = 2131820682;
        public static final int VideoView_player_IjkExoMediaPlayer = 2131820683;
        public static final int VideoView_player_IjkMediaPlayer = 2131820684;
        public static final int VideoView_player_none = 2131820685;
        public static final int VideoView_render_none = 2131820686;
        public static final int VideoView_render_surface_view = 2131820687;
        public static final int VideoView_render_texture_view = 2131820688;
        public static final int a_cache = 2131820693;
        public static final int app_name = 2131820800;
        public static final int bit_rate = 2131820940;
        public static final int close = 2131821075;
        public static final int exit = 2131821316;
        public static final int fps = 2131821355;
        public static final int ijkplayer_dummy = 2131821552;
        public static final int load_cost = 2131821643;
        public static final int media_information = 2131821670;
        public static final int mi__selected_audio_track = 2131821678;
        public static final int mi__selected_subtitle_track = 2131821679;
        public static final int mi__selected_video_track = 2131821680;
        public static final int mi_bit_rate = 2131821681;
        public static final int mi_channels = 2131821682;
        public static final int mi_codec = 2131821683;
        public static final int mi_frame_rate = 2131821684;
        public static final int mi_language = 2131821685;
        public static final int mi_length = 2131821686;
        public static final int mi_media = 2131821687;
        public static final int mi_pixel_format = 2131821688;
        public static final int mi_player = 2131821689;
        public static final int mi_profile_level = 2131821690;
        public static final int mi_resolution = 2131821691;
        public static final int mi_sample_rate = 2131821692;
        public static final int mi_stream_fmt1 = 2131821693;
        public static final int mi_type = 2131821694;
        public static final int recent = 2131822100;
        public static final int sample = 2131822156;
        public static final int seek_cost = 2131822207;
        public static final int seek_load_cost = 2131822208;
        public static final int settings = 2131822227;
        public static final int show_info = 2131822256;
        public static final int tcp_speed = 2131822339;
        public static final int toggle_player = 2131822554;
        public static final int toggle_ratio = 2131822555;
        public static final int toggle_render = 2131822556;
        public static final int tracks = 2131822561;
        public static final int v_cache = 2131823039;
        public static final int vdec = 2131823040;
        private string() {
        }
    }
}
