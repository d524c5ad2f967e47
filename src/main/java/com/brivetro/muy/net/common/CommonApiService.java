/*
 * Declares the app's endpoints for config, account, product and order calls. Every method returns
 * ApiResponse or DataResponse, so SyncCallAdapterFactory runs it on the calling thread and turns
 * network or HTTP failure into a code -1 reply instead of throwing. Callers therefore branch on
 * the reply rather than catching exceptions.
 */
package com.brivetro.muy.net.common;

import com.brivetro.muy.net.ApiResponse;
import com.brivetro.muy.net.BaseDto;
import com.brivetro.muy.net.DataResponse;
import com.brivetro.muy.net.common.dto.CreateOrderDto;
import com.brivetro.muy.net.common.dto.DeleteUserDto;
import com.brivetro.muy.net.common.dto.OrderStatusDto;
import com.brivetro.muy.net.common.dto.RegisterBeDto;
import com.brivetro.muy.net.common.vo.LoginVO;
import com.brivetro.muy.net.common.vo.OrderVO;
import com.brivetro.muy.net.common.vo.ProductVO;
import com.brivetro.muy.net.common.vo.UserFeatureVO;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app's API; every call blocks and returns the server's reply (see SyncCallAdapterFactory).
 */
public interface CommonApiService {

    @GET("api/config")
    DataResponse<Map<String, String>> configs();

    @POST("api/user/register")
    ApiResponse register(@Body RegisterBeDto dto);

    /**
     * Login posts the same RegisterBeDto body as register; the LoginVO it returns carries the
     * token, the features and the configs.
     */
    @POST("api/user/login")
    DataResponse<LoginVO> login(@Body RegisterBeDto dto);

    @POST("api/user/delete")
    ApiResponse deleteUser(@Body DeleteUserDto dto);

    /**
     * Sends a bare BaseDto, so only BaseDto's own fields go to the server.
     */
    @POST("api/user/features")
    DataResponse<List<UserFeatureVO>> userFeatures(@Body BaseDto dto);

    @GET("api/product/list")
    DataResponse<List<ProductVO>> productList();

    @POST("api/order/create")
    DataResponse<OrderVO> createOrder(@Body CreateOrderDto dto);

    /**
     * Status is asked by order number alone; unlike the order-create and delete bodies,
     * OrderStatusDto does not extend BaseDto.
     */
    @POST("api/order/status")
    DataResponse<OrderVO> orderStatus(@Body OrderStatusDto dto);
}
