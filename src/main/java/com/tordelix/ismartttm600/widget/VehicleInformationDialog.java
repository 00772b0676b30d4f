/*
 * Shows a dialog with a vehicle's brand, model, year and per-wheel tyre details and brands, filled
 * through data binding. The full constructor stores every string, then initView inflates and binds
 * the layout and copies each string into its view, and finally the given title goes into the
 * layout's title view. The shorter constructors call only the Dialog constructors, so they build
 * no binding.
 */
package com.tordelix.ismartttm600.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.databinding.LayoutVehicleinformationDialogBinding;

public class VehicleInformationDialog extends Dialog  {
    private String mCarBrand;
    private String mModel;
    private String mYearly;
    private String lfTireInfo;
    private String rfTireInfo;
    private String lrTireInfo;
    private String rrTireInfo;
    private String lfTireBrand;
    private String rfTireBrand;
    private String lrTireBrand;
    private String rrTireBrand;



    /**
     * Created only in initView, so it stays null when an instance is built through the shorter
     * constructors.
     */
    public LayoutVehicleinformationDialogBinding mBinding;

    public VehicleInformationDialog(Context context,String carBrand,String model,String yearly,String lfTireInfo,String rfTireInfo
    ,String lrTireInfo,String rrTireInfo,String lfTireBrand,String rfTireBrand,String lrTireBrand,String rrTireBrand,String title) {
        super(context);


        // These fields must be assigned before initView, which reads them to fill the views.
        this.mCarBrand=carBrand;
        this.mModel=model;
        this.mYearly=yearly;

        this.lfTireInfo=lfTireInfo;
        this.rfTireInfo=rfTireInfo;
        this.lrTireInfo=lrTireInfo;
        this.rrTireInfo=rrTireInfo;

        this.lfTireBrand=lfTireBrand;
        this.rfTireBrand=rfTireBrand;
        this.lrTireBrand=lrTireBrand;
        this.rrTireBrand=rrTireBrand;

        initView();

        // Runs after initView so that the binding exists; this String overload sets the layout's
        // title view, while the resource title set in initView goes through Dialog.setTitle(int).
        setTitle(title);
    }

    public VehicleInformationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected VehicleInformationDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);


    }

    private void initView(){
        // Inflated without a parent and then bound, so mBinding refers to the same views that
        // setContentView shows.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_vehicleinformation_dialog,null,false);
        mBinding = DataBindingUtil.bind(root);
        setContentView(root);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setTitle(R.string.vehicle_info);
        mBinding.dismiss.setOnClickListener(v->dismiss());


        mBinding.brand.setText(mCarBrand);
        mBinding.model.setText(mModel);
        mBinding.yearly.setText(mYearly);

        mBinding.lfTireInfo.setText(lfTireInfo);
        mBinding.rfTireInfo.setText(rfTireInfo);
        mBinding.lrTireInfo.setText(lrTireInfo);
        mBinding.rrTireInfo.setText(rrTireInfo);

        mBinding.lfTireBrand.setText(lfTireBrand);
        mBinding.rfTireBrand.setText(rfTireBrand);
        mBinding.lrTireBrand.setText(lrTireBrand);
        mBinding.rrTireBrand.setText(rrTireBrand);
    }

    /**
     * The parameter type differs, so this overloads rather than overrides
     * Dialog.setTitle(CharSequence); String arguments land here and need mBinding to be set.
     */
    public void setTitle(String title) {
        mBinding.tvTitle.setText(title);
    }
}
