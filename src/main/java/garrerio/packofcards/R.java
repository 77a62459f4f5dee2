package garrerio.packofcards;

public final class R {

    public static final class attr {
    }

    public static final class bool {
        public static final int flurry_log_enabled = 0x7f070000;
        public static final int flurry_report_location = 0x7f070001;
    }

    public static final class color {
        public static final int adsText         = 0x7f060000;
        public static final int counterText     = 0x7f060001;
        public static final int splash_version  = 0x7f060002;
    }

    public static final class drawable {
        public static final int ic_launcher         = 0x7f020000;
        public static final int ic_menu_back        = 0x7f020001;
        public static final int ic_menu_refresh     = 0x7f020002;
        public static final int ic_menu_settings    = 0x7f020003;
    }

    public static final class id {
        public static final int adContainer         = 0x7f080002;
        public static final int adsText             = 0x7f080008;
        public static final int backgroundLayout    = 0x7f080003;
        public static final int baseLayout          = 0x7f080000;
        public static final int controlLayout       = 0x7f080007;
        public static final int counterText         = 0x7f080009;
        public static final int displayLayout       = 0x7f080001;
        public static final int foregroundLayout    = 0x7f080005;
        public static final int pager               = 0x7f080006;
        public static final int tapText             = 0x7f080004;
    }

    public static final class layout {
        public static final int fragment_pager      = 0x7f030000;
    }

    public static final class raw {
        public static final int b_1             = 0x7f040000;
        public static final int b_2             = 0x7f040001;
        public static final int b_3             = 0x7f040002;
        public static final int b_4             = 0x7f040003;
        public static final int b_5             = 0x7f040004;
        public static final int b_6             = 0x7f040005;
        public static final int c_1             = 0x7f040006;
        public static final int c_10            = 0x7f040007;
        public static final int c_11            = 0x7f040008;
        public static final int c_12            = 0x7f040009;
        public static final int c_13            = 0x7f04000a;
        public static final int c_14            = 0x7f04000b;
        public static final int c_15            = 0x7f04000c;
        public static final int c_16            = 0x7f04000d;
        public static final int c_17            = 0x7f04000e;
        public static final int c_18            = 0x7f04000f;
        public static final int c_19            = 0x7f040010;
        public static final int c_2             = 0x7f040011;
        public static final int c_20            = 0x7f040012;
        public static final int c_21            = 0x7f040013;
        public static final int c_22            = 0x7f040014;
        public static final int c_23            = 0x7f040015;
        public static final int c_24            = 0x7f040016;
        public static final int c_25            = 0x7f040017;
        public static final int c_26            = 0x7f040018;
        public static final int c_27            = 0x7f040019;
        public static final int c_28            = 0x7f04001a;
        public static final int c_29            = 0x7f04001b;
        public static final int c_3             = 0x7f04001c;
        public static final int c_30            = 0x7f04001d;
        public static final int c_31            = 0x7f04001e;
        public static final int c_32            = 0x7f04001f;
        public static final int c_33            = 0x7f040020;
        public static final int c_34            = 0x7f040021;
        public static final int c_35            = 0x7f040022;
        public static final int c_36            = 0x7f040023;
        public static final int c_37            = 0x7f040024;
        public static final int c_38            = 0x7f040025;
        public static final int c_39            = 0x7f040026;
        public static final int c_4             = 0x7f040027;
        public static final int c_40            = 0x7f040028;
        public static final int c_41            = 0x7f040029;
        public static final int c_42            = 0x7f04002a;
        public static final int c_43            = 0x7f04002b;
        public static final int c_44            = 0x7f04002c;
        public static final int c_45            = 0x7f04002d;
        public static final int c_46            = 0x7f04002e;
        public static final int c_47            = 0x7f04002f;
        public static final int c_48            = 0x7f040030;
        public static final int c_49            = 0x7f040031;
        public static final int c_5             = 0x7f040032;
        public static final int c_50            = 0x7f040033;
        public static final int c_51            = 0x7f040034;
        public static final int c_52            = 0x7f040035;
        public static final int c_53            = 0x7f040036;
        public static final int c_54            = 0x7f040037;
        public static final int c_6             = 0x7f040038;
        public static final int c_7             = 0x7f040039;
        public static final int c_8             = 0x7f04003a;
        public static final int c_9             = 0x7f04003b;
        public static final int x               = 0x7f04003c;
    }

    public static final class string {
        public static final int admob_publisher_id          = 0x7f050002;
        public static final int amazon_dev_sku              = 0x7f050003;
        public static final int App_Version                 = 0x7f050007;
        public static final int app_name                    = 0x7f050000;
        public static final int app_type                    = 0x7f050004;
        public static final int app_version_text            = 0x7f050005;
        public static final int Application_Information     = 0x7f050006;
        public static final int Back_to_start               = 0x7f050008;
        public static final int Card_Counter                = 0x7f05000a;
        public static final int Cancel                      = 0x7f050009;
        public static final int flurry_api_key              = 0x7f050001;
        public static final int Interface                   = 0x7f05000c;
        public static final int include_jokers              = 0x7f050014;
        public static final int Jokers                      = 0x7f05000d;
        public static final int random_order_desc           = 0x7f050015;
        public static final int Random_Order                = 0x7f05000e;
        public static final int Remove_Advertisements       = 0x7f050011;
        public static final int Reshuffle                   = 0x7f05000f;
        public static final int Settings                    = 0x7f050010;
        public static final int show_counter                = 0x7f050013;
        public static final int tap_reshuffle               = 0x7f050012;
        public static final int The_Deck                    = 0x7f05000b;
    }
}
