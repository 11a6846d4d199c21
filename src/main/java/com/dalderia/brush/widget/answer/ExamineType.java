package com.dalderia.brush.widget.answer;

/**
 * Question kinds; callers compare by ordinal.
 */
public enum ExamineType {
    /**
     * Do not reorder: examineType returns these ordinals.
     */
    SINGLE,
    MULTIPLE,
    DECIDE
}
