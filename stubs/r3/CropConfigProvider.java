// Stand-in for PictureSelector 3.0's crop settings provider (not in the served 3.11.1): where crops go
// and the uCrop options they use.
package r3;

import com.yalantis.ucrop.UCrop;

public interface CropConfigProvider {
    String getCropDirectory();

    UCrop.Options getCropOptions();
}
