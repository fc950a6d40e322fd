// Stand-in for the dialogs library's validators (outside code that no registry serves).
package com.geensys.eclipse.dialogs.validators;

/** Valid when min <= length <= max. */
public class StringSizeValidator implements IValueValidator<String> {
    private final int min;
    private final int max;
    private final int type;

    public StringSizeValidator(int min, int max, int type) {
        this.min = min;
        this.max = max;
        this.type = type;
    }

    @Override
    public boolean isValid(String value) {
        return min <= value.length() && value.length() <= max;
    }

    @Override
    public String getMessage() {
        return "Should contain between " + min + " and " + max + " characters";
    }

    @Override
    public int getMessageType() {
        return type;
    }
}
