package com.quadetor.expandable;

public final class R {
  public static final class attr {
    public static final int ep_contract_color = 0x7f03021e;

    public static final int ep_contract_text = 0x7f03021f;

    public static final int ep_end_color = 0x7f030220;

    public static final int ep_expand_color = 0x7f030221;

    public static final int ep_expand_text = 0x7f030222;

    public static final int ep_link_color = 0x7f030223;

    public static final int ep_link_res = 0x7f030224;

    public static final int ep_max_line = 0x7f030225;

    public static final int ep_mention_color = 0x7f030226;

    public static final int ep_need_always_showright = 0x7f030227;

    public static final int ep_need_animation = 0x7f030228;

    public static final int ep_need_contract = 0x7f030229;

    public static final int ep_need_convert_url = 0x7f03022a;

    public static final int ep_need_expand = 0x7f03022b;

    public static final int ep_need_link = 0x7f03022c;

    public static final int ep_need_mention = 0x7f03022d;

    public static final int ep_need_self = 0x7f03022e;

    public static final int ep_self_color = 0x7f03022f;
  }

  public static final class mipmap {
    public static final int link = 0x7f0e0003;
  }

  public static final class styleable {
    public static final int[] ExTextView = {
    0x7f03021e, 0x7f03021f, 0x7f030220, 0x7f030221,
    0x7f030222, 0x7f030223, 0x7f030224, 0x7f030225,
    0x7f030226, 0x7f030227, 0x7f030228, 0x7f030229,
    0x7f03022a, 0x7f03022b, 0x7f03022c, 0x7f03022d,
    0x7f03022e, 0x7f03022f
  };

    public static final int ExTextView_ep_contract_color = 0;

    public static final int ExTextView_ep_contract_text = 1;

    public static final int ExTextView_ep_end_color = 2;

    public static final int ExTextView_ep_expand_color = 3;

    public static final int ExTextView_ep_expand_text = 4;

    public static final int ExTextView_ep_link_color = 5;

    public static final int ExTextView_ep_link_res = 6;

    public static final int ExTextView_ep_max_line = 7;

    public static final int ExTextView_ep_mention_color = 8;

    public static final int ExTextView_ep_need_always_showright = 9;

    public static final int ExTextView_ep_need_animation = 10;

    public static final int ExTextView_ep_need_contract = 11;

    public static final int ExTextView_ep_need_convert_url = 12;

    public static final int ExTextView_ep_need_expand = 13;

    public static final int ExTextView_ep_need_link = 14;

    public static final int ExTextView_ep_need_mention = 15;

    public static final int ExTextView_ep_need_self = 16;

    public static final int ExTextView_ep_self_color = 17;
  }
}
