package com.midebex.cjdg.generated.callback;

public class OnClickListener {
}
