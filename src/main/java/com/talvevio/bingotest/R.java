package com.talvevio.bingotest;

public final class R {
    public static final class anim {
        public static final int ani_rotate = 2130968576;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165184;
        public static final int activity_vertical_margin = 2131165185;
    }

    public static final class drawable {
        public static final int ani_hand = 2130837504;
        public static final int bg_bingo = 2130837506;
        public static final int btn_regi_01 = 2130837507;
        public static final int btn_regi_02 = 2130837508;
        public static final int btn_regi_03 = 2130837509;
        public static final int guide_1 = 2130837510;
        public static final int guide_2 = 2130837511;
        public static final int ic_launcher = 2130837512;
        public static final int p0;
        public static final int p1;
        public static final int p2 = 2130837515;
        public static final int reg_btn_large = 2130837516;

        static {
            p0 = 2130837513;
            p1 = 2130837514;
        }
    }

    public static final class id {
        public static final int action_settings = 2131296291;
        public static final int b_bingo_Cannel = 2131296269;
        public static final int b_bingo_btn = 2131296270;
        public static final int b_card1 = 2131296258;
        public static final int b_card2 = 2131296260;
        public static final int b_card3 = 2131296262;
        public static final int b_card4 = 2131296264;
        public static final int b_start = 2131296275;
        public static final int bingo_0 = 2131296274;
        public static final int et_tel = 2131296272;
        public static final int iv_bg = 2131296256;
        public static final int iv_handAni_1 = 2131296259;
        public static final int iv_handAni_2 = 2131296261;
        public static final int iv_handAni_3 = 2131296263;
        public static final int iv_handAni_4 = 2131296265;
        public static final int ll_bingoPanel = 2131296257;
        public static final int ll_bingo_btns = 2131296268;
        public static final int ll_bingo_title = 2131296266;
        public static final int ll_telPanel = 2131296271;
        public static final int rl_welcomePanel = 2131296273;
        public static final int tv_bingo_title = 2131296267;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
    }

    public static final class menu {
        public static final int main = 2131230720;
    }

    public static final class string {
        public static final int DEFAULT = 2131034150;
        public static final int action_settings = 2131034173;
        public static final int aliPay_err = 2131034144;
        public static final int aliPay_err_4000 = 2131034134;
        public static final int aliPay_err_4001 = 2131034135;
        public static final int aliPay_err_4003 = 2131034136;
        public static final int aliPay_err_4004 = 2131034137;
        public static final int aliPay_err_4005 = 2131034138;
        public static final int aliPay_err_4006 = 2131034139;
        public static final int aliPay_err_4010 = 2131034140;
        public static final int aliPay_err_6000 = 2131034141;
        public static final int aliPay_err_6001 = 2131034142;
        public static final int aliPay_err_7001 = 2131034143;
        public static final int aliPay_err_9000 = 2131034133;
        public static final int aliPay_err_net = 2131034145;
        public static final int aliPay_url_check = 2131034169;
        public static final int app_name = 2131034112;
        public static final int billId = 2131034155;
        public static final int bingedSucc = 2131034162;
        public static final int bingo_loading = 2131034174;
        public static final int bingo_s0 = 2131034175;
        public static final int bingo_s0_1 = 2131034176;
        public static final int bingo_s0_2 = 2131034177;
        public static final int bingo_s1 = 2131034178;
        public static final int bingo_s2 = 2131034179;
        public static final int bingo_s3 = 2131034180;
        public static final int bingo_s3_1 = 2131034181;
        public static final int bingo_s4 = 2131034182;
        public static final int bingo_s5 = 2131034183;
        public static final int bingo_s6 = 2131034184;
        public static final int bingo_s7 = 2131034185;
        public static final int bmsq_packname = 2131034114;
        public static final int c_name = 2131034146;
        public static final int choujiangtext = 2131034186;
        public static final int ctPay_url_check = 2131034171;
        public static final int huluxia_packname = 2131034115;
        public static final int mmPay_url_check = 2131034167;
        public static final int name = 2131034148;
        public static final int ok = 2131034118;
        public static final int onExitKey = 2131034119;
        public static final int pay_CheckFailure = 2131034127;
        public static final int pay_Failure = 2131034123;
        public static final int pay_NoSigned = 2131034128;
        public static final int pay_NotSup = 2131034129;
        public static final int pay_Success = 2131034126;
        public static final int pay_SuccessButNoSigned = 2131034125;
        public static final int pay_cannel = 2131034124;
        public static final int pay_title_alipay = 2131034132;
        public static final int pay_title_mm = 2131034130;
        public static final int pay_title_un = 2131034131;
        public static final int phone = 2131034151;
        public static final int pnm_mmPay_url_check = 2131034168;
        public static final int pwd = 2131034149;
        public static final int send_noConnect = 2131034163;
        public static final int shaobing_packname = 2131034116;
        public static final int share = 2131034120;
        public static final int tdga_APPID = 2131034153;
        public static final int tdga_CHANNELID = 2131034154;
        public static final int tel = 2131034147;
        public static final int tel_code_url = 2131034157;
        public static final int tel_url = 2131034156;
        public static final int time_key = 2131034152;
        public static final int toast_noConnect = 2131034117;
        public static final int toast_noEmpty = 2131034159;
        public static final int toast_tooFast = 2131034160;
        public static final int toast_wrong = 2131034161;
        public static final int uniComPay_url_check = 2131034170;
        public static final int updata = 2131034165;
        public static final int updataInfo = 2131034164;
        public static final int updataInfo_url = 2131034166;
        public static final int url_analysis = 2131034121;
        public static final int url_inc = 2131034122;
        public static final int waresIndex = 2131034172;
        public static final int yzm_key = 2131034158;
        public static final int zuobiTS = 2131034113;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
    }
}
