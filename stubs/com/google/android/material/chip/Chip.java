package com.google.android.material.chip;

import android.widget.CompoundButton;

/**
 * Stands in for Material Components' Chip: only the checked-change listener field that the chip's
 * own forwarding listener (CheckChangeListener's default kind) reads.
 */
public class Chip {
    public CompoundButton.OnCheckedChangeListener z;
}
