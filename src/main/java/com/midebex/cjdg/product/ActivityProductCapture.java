/*
 * Scans a barcode with the camera, looks the code up as a product, and sends the user on according
 * to how many products match. After the base scan class decodes a frame, handleDecode starts a
 * lookup task. Its reply comes back through responseCallback under service code 2, and
 * result_String is read in both places. A null reply, a message or no match resumes scanning after
 * a delay. One match opens its detail screen and several open a search list, and both of those
 * close this screen.
 */
package com.midebex.cjdg.product;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.ProductBean;
import com.midebex.cjdg.info.ProductListRequestEntity;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.zxing.BaseScanActivity;
import com.google.zxing.Result;

import java.util.List;

public class ActivityProductCapture extends BaseScanActivity implements IResponseCallback {

	@Override
	public void setContent() {
		setContentView(R.layout.activity_product_scan);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void initView() {
		setTitle(R.string.scan_it);
		// Camera permission is only requested here, and initAll runs straight after without
		// waiting for the user's answer.
		if (ContextCompat.checkSelfPermission(mcontext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, Permission_code);
		}
		initAll();
	}

	@Override
	public void initAll() {
		super.initAll();
	}

	@Override
	public void handleDecode(Result rawResult) {
		super.handleDecode(rawResult);
		// A null or empty decoded text counts as a failed scan, and this branch does not restart
		// the preview.
		if (result_String == null || result_String.equals("")) {
			ToastUtil.toast(this, getContent(R.string.scan_infomation_failed));
		} else {
			// The loading indicator shown here is stopped at the start of responseCallback.
			loading_views.load(true);
			loadProductByCode();
		}
	}

	@Override
	public void responseCallback(int responseCode, Object response) {
		// The indicator is stopped before any branch, so no outcome leaves it running; a null
		// reply just resumes scanning.
		loading_views.stop();
		if (response == null) {
			resetCapture();
			return;
		}
		// Code 2 is the service code set in loadProductByCode, and replies with any other code are
		// ignored.
		switch (responseCode) {
			case 2:
				// A String reply is treated as a message to show, and anything else as the list of
				// matches.
				if (response instanceof String) {
					ToastUtil.toast(this, response.toString());
					resetCapture();
				} else {
					List<ProductBean> list = (List<ProductBean>) response;
					if (list.size() == 0) {
						ToastUtil.toast(this, R.string.not_the_product);
						resetCapture();
					} else if (list.size() > 1) {
						// With several matches the list and scanned code go out twice: as an event
						// posted under this class name, and as a ProductContent extra on the
						// intent.
						EventProductListRefresh event = new EventProductListRefresh();
						event.setBarCode(result_String);
						event.setList(list);
						EventUtil.sendMessage(event, this.getClass().getName());
                        Intent intent = new Intent(this, ActivityProductSearchData.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        ProductContent pc = new ProductContent();
                        pc.setList(list);
                        pc.setCode(result_String);

                        intent.putExtra("listProduct", pc);
						startActivity(intent);
						finish();
					} else if (list.size() == 1) {
						// A single match goes straight to its detail page, keyed by that product's
						// fabId.
						Intent intent = new Intent(this, ActivityProductDetail.class);
						intent.putExtra("fabId", list.get(0).getFabId());
						startActivity(intent);
						finish();
					}
				}
				break;
		}
	}

	private void resetCapture() {
		// Preview and decoding restart after a 4000 ms delay, and handler is checked when the
		// delay ends, so a null handler skips the restart.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (handler != null) {
					handler.restartPreviewAndDecode();
				}
			}
		}, 4000);
	}

	private void loadProductByCode() {
		// Asks for page 1 with 10 rows for the scanned code, and tags the task with service code 2
		// so responseCallback can match the reply.
		ProductListRequestEntity entity = new ProductListRequestEntity();
		entity.setPage(1);
		entity.setRows(10);
		entity.setBarCode(result_String);
		TaskProductByCode taskExercisesAdd = new TaskProductByCode();
		taskExercisesAdd.setServiceCode(2);
		taskExercisesAdd.setiResponseCallback(this);
		taskExercisesAdd.setEntity(entity);
		taskExercisesAdd.execute();
	}
}
