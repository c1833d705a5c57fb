/*
 * Confirmation screen after a purchase. It reads the bought amount and the profit from the intent
 * extras "MONEY" and "PROFIT", shows both rounded to two decimals along with their sum, and wires
 * a home button and an orders button.
 */
package com.zalmeza.app.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.welvirio.lib.util.CommonUtils;

// 认购成功提示界面
public class ProductBuySuccessActivity extends BaseActivity {

    TextView buyMoneyText;
    TextView incomeMoneyText;
    TextView totalMoneyText;
    Button homeButton;
    Button orderButton;

    @Override
    public void initViews() {
        buyMoneyText = (TextView) findViewCompat(R.id.tv_apbs_one);
        incomeMoneyText = (TextView) findViewCompat(R.id.tv_apbs_two);
        totalMoneyText = (TextView) findViewCompat(R.id.tv_apbs_three);
        homeButton = (Button) findViewCompat(R.id.btn_apbs_left);
        orderButton = (Button) findViewCompat(R.id.btn_apbs_right);
    }

    public void showResult() {
        String buy = getIntent().getStringExtra("MONEY");
        String income = getIntent().getStringExtra("PROFIT");
        // If either extra is missing or not numeric, parsing throws and none of the three texts is
        // set. The button listeners below are still attached because they sit outside the try.
        try {
            double buyMoney = Double.parseDouble(buy);
            double incomeMoney = Double.parseDouble(income);
            buyMoneyText.setText(CommonUtils.roundToTwoDecimals(buyMoney) + "元");
            incomeMoneyText.setText(CommonUtils.roundToTwoDecimals(incomeMoney) + "元");
            // The total is recomputed from the two parsed values, for example 10000 + 30 = 10030.
            totalMoneyText.setText(CommonUtils.roundToTwoDecimals(buyMoney + incomeMoney) + "元");
        } catch (Exception e) {
        }
        homeButton.setOnClickListener(new BackHomeClickListener(this));
        orderButton.setOnClickListener(new OrderViewClickListener(this));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showContentWithoutTitle(R.layout.activity_product_buy_success);
        showResult();
    }

    /**
     * Back opens MainActivity instead of returning to the purchase screen below.
     */
    @Override
    public void onBackPressed() {
        this.openActivity(MainActivity.class);
    }

}
