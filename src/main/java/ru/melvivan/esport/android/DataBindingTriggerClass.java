package ru.melvivan.esport.android;

/**
 * <p>
 * This class is for internal use in Android Data Binding and purposefully left blank.
 * </p>
 * <p>
 * If you encounter any compile time errors related to this class,
 * make sure you are not referencing <b>ru.melvivan.esport.android.BR</b>
 * in your code or in your XMLs. Please refrain from using it in any form.
 * </p>
 */
public class DataBindingTriggerClass {
}
