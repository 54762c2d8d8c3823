/*
 * Tests the delivery-address list and the add/edit form with Robolectric, checking both the
 * screens and what ends up in the current user's address list on the shop server. Addresses are
 * seeded straight into user.addresses with address(). Each screen is then started with an Intent
 * whose "type" extra picks its mode: add, edit, check or choose. Form tests read the toast each
 * validation step shows, the picker choices that fill the region, and the result code set on save.
 * List tests count rows and inspect the Intents the list starts or returns.
 */
package com.pelronix.kuangjia.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.address.ui.EditAddressActivity;
import com.pelronix.kuangjia.ui.address.ui.HarvestAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.ShopServer;

/** The delivery addresses: the list with its default, delete, edit and choose, and the add/edit form. */
public class AddressScreensTest extends MineTestCase {

    /**
     * Puts an address straight into the user's list without going through a screen. The street
     * detail ends with the name, e.g. "一号路张三", so rows and results can be told apart. Going by the
     * assertions below, status "1" marks the default and "0" does not.
     */
    private ShopServer.Address address(String name, String status) {
        ShopServer.Address a = new ShopServer.Address();
        // Each seeded address gets its own server id, which the choose test reads back as the
        // "address_id" extra.
        a.id = server.nextId();
        a.truename = name;
        a.mobile = "13900000000";
        // The region uses full-width spaces between province, city and district, the same
        // separator the region picker writes, so string comparisons with picked regions line up.
        a.address = "北京市　北京市　朝阳区";
        a.content = "一号路" + name;
        a.status = status;
        user.addresses.add(a);
        return a;
    }

    private <T extends Activity> T start(Class<T> screen, String type) {
        // setup() runs the activity through create, start and resume, so its views and first load
        // exist before the test touches them.
        return Robolectric.buildActivity(screen, new Intent().putExtra("type", type)).setup().get();
    }

    @Test
    public void addAnAddressWithTheRegionPicker() {
        EditAddressActivity a = start(EditAddressActivity.class, EditAddressActivity.TYPE_ADDRESS_ADD);
        type(a, R.id.et_edit_address_name, "张三");
        type(a, R.id.et_edit_address_phone, "13900000000");
        type(a, R.id.et_edit_address_content_details, "科技园1号");
        // Name, phone and details are filled but no region is picked, so this save fails on the
        // region. The region is therefore checked after the three text fields that
        // formChecksItsFieldsInOrder steps through.
        click(a, R.id.btn_save_edit_address);
        assertEquals("地址不能为空", toast());

        click(a, R.id.ll_edit_address_content);
        pick(2);
        pick(1);
        pick(2);
        assertEquals("广东省　深圳市　南山区", text(a, R.id.tv_edit_address_content));
        click(a, R.id.btn_save_edit_address);

        // A successful save finishes the form with RESULT_OK so the caller can reload.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        ShopServer.Address saved = user.addresses.get(0);
        // The list was empty before this save, and the saved address comes back with status "1",
        // the default mark.
        assertEquals("张三 广东省　深圳市　南山区 科技园1号 1", saved.truename + " " + saved.address + " " + saved.content + " " + saved.status);
    }

    @Test
    public void formChecksItsFieldsInOrder() {
        EditAddressActivity a = start(EditAddressActivity.class, EditAddressActivity.TYPE_ADDRESS_ADD);
        click(a, R.id.btn_save_edit_address);
        assertEquals("联系人姓名不能为空", toast());
        type(a, R.id.et_edit_address_name, "张三");
        click(a, R.id.btn_save_edit_address);
        assertEquals("联系人电话不能为空", toast());
        type(a, R.id.et_edit_address_phone, "13900000000");
        click(a, R.id.btn_save_edit_address);
        assertEquals("详细地址不能为空", toast());
        // None of the rejected saves reached the server.
        assertTrue(user.addresses.isEmpty());
    }

    @Test
    public void editAnAddress() {
        ShopServer.Address office = address("王五", "1");
        ShopServer.Address home = address("张三", "0");
        // The form is prefilled from these extras. The region travels under "MINE_ADDRESS" and the
        // street detail under "address", the same keys the list's choose mode returns.
        Intent edit = new Intent().putExtra("type", "edit").putExtra("address_id", home.id).putExtra("mobile", home.mobile)
                .putExtra("name", home.truename).putExtra("MINE_ADDRESS", home.address).putExtra("address", home.content)
                .putExtra("is_default", home.status);
        EditAddressActivity a = Robolectric.buildActivity(EditAddressActivity.class, edit).setup().get();
        assertEquals("一号路张三", text(a, R.id.et_edit_address_content_details));
        type(a, R.id.et_edit_address_name, "李四");
        // The address starts as "0", so this tap makes it the default.
        click(a, R.id.iv_edit_address_default);
        click(a, R.id.btn_save_edit_address);

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The region was not touched in the form and is sent back unchanged.
        assertEquals("李四 北京市　北京市　朝阳区", home.truename + " " + home.address);
        // Made the default here, it is the default now.
        assertEquals("1 0", home.status + " " + office.status);
    }

    @Test
    public void listSetsTheDefaultAndDeletesAfterConfirming() {
        address("张三", "1");
        ShopServer.Address office = address("李四", "0");
        // In check mode each row offers set-default, delete and edit instead of returning the
        // address.
        HarvestAddressActivity a = start(HarvestAddressActivity.class, HarvestAddressActivity.TYPE_CHECK);
        assertEquals(2, rows(a));

        // This makes 李四 the default after confirming. The previous default drops to "0", so only
        // one address holds "1" at a time.
        click(row(a, 1).findViewById(R.id.tv_address_item_type));
        confirm();
        assertEquals("默认地址", ((android.widget.TextView) row(a, 1).findViewById(R.id.tv_address_item_type)).getText().toString());
        assertEquals("0 1", user.addresses.get(0).status + " " + office.status);

        // Row 1 is now the default address, so this deletes the default.
        click(row(a, 1).findViewById(R.id.tv_address_item_delete));
        confirm();
        assertEquals("删除成功", toast());
        assertEquals(1, rows(a));
        // The default passes on to the address that is left.
        assertEquals("1", user.addresses.get(0).status);

        // Edit starts the form in "edit" mode, carrying the row's fields as extras.
        click(row(a, 0).findViewById(R.id.tv_address_item_edit));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditAddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("edit 张三", next.getStringExtra("type") + " " + next.getStringExtra("name"));
        // The add button starts the same form in "add" mode.
        click(a, R.id.tv_add);
        assertEquals("add", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void chooseModeReturnsTheTappedAddress() {
        address("张三", "1");
        ShopServer.Address office = address("李四", "0");
        // In choose mode, tapping a row finishes the list with that address instead of opening it.
        HarvestAddressActivity a = start(HarvestAddressActivity.class, HarvestAddressActivity.TYPE_CHOOSE);
        click(row(a, 1));

        Intent result = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result uses the same extra keys as the edit Intent, so the caller receives id, name,
        // region and detail together.
        assertEquals(office.id + " 李四 北京市　北京市　朝阳区 一号路李四", result.getStringExtra("address_id") + " "
                + result.getStringExtra("name") + " " + result.getStringExtra("MINE_ADDRESS") + " " + result.getStringExtra("address"));
    }
}
