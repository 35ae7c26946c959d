// Stand-in for the picker wheel's IPickerViewData (com.contrarywind.interfaces), which no registry
// here serves. Option items that implement it are shown in OptionsPickerView by
// getPickerViewText(); other items by toString().
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
